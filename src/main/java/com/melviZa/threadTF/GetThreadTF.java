/*
 * Finds highlighting spans in a source text and sends their character offsets back to an Adobe AIR
 * application without blocking the caller. The runtime invokes call with the text and a request
 * id. call stores the id in the shared volatile num and hands both values to traitementDesDonnees,
 * which starts a worker thread. The worker runs fifteen precompiled pattern groups over the text
 * in a fixed order and writes every match as a [[start],[end]] pair into one nested-array string.
 * Before each group, and again before dispatching, the worker compares its own id with num, so a
 * newer call with a different id makes an older worker skip the rest and send nothing. The field
 * initializers and the constructor build all patterns, including the chunked function-name
 * patterns, once per instance before any call can run.
 */
package com.melviZa.threadTF;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance keeps every compiled pattern and reuses it for all calls and threads; a Pattern can
 * be shared this way because each use creates its own Matcher.
 */
public class GetThreadTF implements FREFunction
{
	/**
	 * Replaced on every call. The worker reads this field only when it dispatches, so the event
	 * goes through the context of the latest call, which is not necessarily the call that started
	 * that worker.
	 */
	private ThreadTFExtensionContext divExtContext;
	/**
	 * Id of the most recent request, starting at 0. call writes it on the runtime's thread and the
	 * workers read it; volatile makes each worker's checks see the newest value.
	 */
	private volatile int num=0;
	/**
	 * Alternatives for quoted text. Each match runs from a quote to the next quote of the same
	 * kind. Since . does not match line terminators, a match never spans lines, and the lazy .*?
	 * stops at the first closing quote, so 'a' 'b' gives two matches.
	 */
	private String[] strings={"\".*?\"","'.*?'"};
	/**
	 * Each keyword array becomes one alternation with \b on both sides, so 'class' matches in 'a
	 * class' but not in 'subclass'. Matching is case-sensitive throughout.
	 */
	private String[] accessModifiers={"public","private","protected","internal"};
	private String[] classMethodVariableModifiers={"class","const","extends","final","function","get","dynamic","implements","interface","native","new","set","static"};
	/**
	 * Entries are regex fragments, not plain words: "for\\seach" matches "for", one whitespace
	 * character, then "each". It is listed before "for" so that the two-word form wins.
	 */
	private String[] flowControl={"break","case","continue","default","do","else","for\\seach","for","if","is","label","typeof","return","switch","while","in"};
	private String[] errorHandling={"catch","finally","throw","try"};
	private String[] packageControl={"import","package"};
	private String[] returnTypeKeyword={"void"};
	/**
	 * Multi-word entries keep their spaces and match only with exactly one space between the
	 * words. Matches never overlap, because find resumes after the previous match: 'use namespace'
	 * is one span, and the inner 'namespace' is not reported again.
	 */
	private String[] namespaces={"default xml namespace","namespace","use namespace"};
	private String[] literals={"null","true","false"};
	/**
	 * Case matters here as everywhere: 'Number' matches but 'number' does not.
	 */
	private String[] primitives={"Boolean","int","Number","String","uint"};
	/**
	 * Function names, matched as whole words and split into chunks of ten by the constructor.
	 * Entries go into the regex unescaped and case-sensitive, so a mixed-case entry such as
	 * 'AddSlashes' matches only in that exact casing.
	 */
	private String[] php={"AddCSlashes","AddSlashes","bin2hex","Chop","Chr","chunk_split","convert_cyr_string",
						"count_chars","crypt","echo","explode","get_html_translation_table","get_meta_tags",
						"htmlentities","htmlspecialchars","implode","join","ltrim","md5","Metaphone",
						"nl2br","Ord","parse_str","print","printf","quoted_printable_decode","QuoteMeta",
						"rawurldecode","rawurlencode","setlocale","similar_text","soundex","sprintf",
						"strcasecmp","strchr","strcmp","strcspn","strip_tags","StripCSlashes",
						"StripSlashes","stristr","strlen","strpos","strrchr","str_repeat","strrev",
						"strrpos","strspn","strstr","strtok","strtolower","strtoupper","str_replace",
						"strtr","substr","substr_replace","trim","ucfirst","ucwords","ereg","ereg_replace",
						"eregi","eregi_replace","split","sql_regcase","JDToGregorian","GregorianToJD",
						"JDToJulian","JulianToJD","JDToJewish","JewishToJD","JDToFrench","FrenchToJD",
						"JDMonthName","JDDayOfWeek","easter_date","easter_days","mcal_open","mcal_close",
						"mcal_fetch_event","mcal_list_events","mcal_append_event","mcal_store_event",
						"mcal_delete_event","mcal_snooze","mcal_list_alarms","mcal_event_init",
						"mcal_event_set_category","mcal_event_set_title","mcal_event_set_description",
						"mcal_event_set_start","mcal_event_set_end","mcal_event_set_alarm",
						"mcal_event_set_class","mcal_is_leap_year","mcal_days_in_month",
						"mcal_date_valid","mcal_time_valid","mcal_day_of_week","mcal_day_of_year",
						"mcal_date_compare","mcal_next_recurrence","mcal_event_set_recur_none",
						"mcal_event_set_recur_daily","mcal_event_set_recur_weekly",
						"mcal_event_set_recur_monthly_mday","mcal_event_set_recur_monthly_wday",
						"mcal_event_set_recur_yearly","mcal_fetch_current_stream_event","icap_open",
						"icap_close","icap_fetch_event","icap_list_events","icap_store_event",
						"icap_delete_event","icap_snooze","icap_list_alarms","checkdnsrr",
						"closelog","debugger_off","debugger_on","define_syslog_variables","fsockopen",
						"gethostbyaddr","gethostbyname","gethostbynamel","getmxrr","getprotobyname",
						"getprotobynumber","getservbyname","getservbyport","ip2long","long2ip","openlog",
						"pfsockopen","socket_get_status","set_socket_blocking","socket_set_timeout","syslog",
						"snmpget","snmpset","snmpwalk","snmpwalkoid","snmp_get_quick_print",
						"snmp_set_quick_print","accept_connect","bind","connect","listen","socket",
						"strerror","base64_decode","base64_encode","parse_url","urldecode","urlencode",
						"ldap_add","ldap_mod_add","ldap_mod_del","ldap_mod_replace","ldap_bind","ldap_close",
						"ldap_connect","ldap_count_entries","ldap_delete","ldap_dn2ufn","ldap_explode_dn",
						"ldap_first_attribute","ldap_first_entry","ldap_free_result","ldap_get_attributes",
						"ldap_get_dn","ldap_get_entries","ldap_get_values","ldap_get_values_len","ldap_list",
						"ldap_modify","ldap_next_attribute","ldap_next_entry","ldap_read","ldap_search",
						"ldap_unbind","ldap_err2str","ldap_errno","ldap_error","mail","vm_adduser",
						"vm_addalias","vm_passwd","vm_delalias","vm_deluser","imap_append","imap_base64",
						"imap_body","imap_check","imap_close","imap_createmailbox","imap_delete","imap_deletemailbox",
						"imap_expunge","imap_fetchbody","imap_fetchstructure","imap_header","imap_headers",
						"imap_listmailbox","imap_getmailboxes","imap_listsubscribed","imap_getsubscribed",
						"imap_mail_copy","imap_mail_move","imap_num_msg","imap_num_recent","imap_open",
						"imap_ping","imap_renamemailbox","imap_reopen","imap_subscribe","imap_undelete",
						"imap_unsubscribe","imap_qprint","imap_8bit","imap_binary","imap_scanmailbox",
						"imap_mailboxmsginfo","imap_rfc822_write_address","imap_rfc822_parse_adrlist",
						"imap_setflag_full","imap_clearflag_full","imap_sort","imap_fetchheader","imap_uid",
						"imap_msgno","imap_search","imap_last_error","imap_errors","imap_alerts","imap_status",
						"imap_utf7_decode","imap_utf7_encode","header","setcookie","ftp_connect","ftp_login",
						"ftp_pwd","ftp_cdup","ftp_chdir","ftp_mkdir","ftp_rmdir","ftp_nlist","ftp_rawlist",
						"ftp_systype","ftp_pasv","ftp_get","ftp_fget","ftp_put","ftp_fput","ftp_size",
						"ftp_mdtm","ftp_rename","ftp_delete","ftp_site","ftp_quit","gzclose","gzeof","gzfile",
						"gzgetc","gzgets","gzgetss","gzopen","gzpassthru","gzputs","gzread","gzrewind",
						"gzseek","gztell","gzwrite","readgzfile","basename","chgrp","chmod","chown",
						"clearstatcache","copy","delete","dirname","diskfreespace","fclose","feof",
						"fgetc","fgetcsv","fgets","fgetss","file","file_exists","fileatime","filectime",
						"filegroup","fileinode","filemtime","fileowner","fileperms","filesize",
						"filetype","flock","fopen","fpassthru","fputs","fread","fscanf","fseek","fstat",
						"ftell","ftruncate","fwrite","set_file_buffer","is_dir","is_executable","is_file",
						"is_link","is_readable","is_writeable","is_uploaded_file","link","linkinfo","mkdir",
						"move_uploaded_file","pclose","popen","readfile","readlink","rename","rewind","rmdir","stat",
						"lstat","realpath","symlink","tempnam","tmpfile","touch","umask","unlink","chdir",
						"dir","closedir","opendir","readdir","rewinddir","swf_openfile","swf_closefile",
						"swf_labelframe","swf_showframe","swf_setframe","swf_getframe","swf_mulcolor",
						"swf_addcolor","swf_placeobject","swf_modifyobject","swf_removeobject","swf_nextid",
						"swf_startdoaction","swf_actiongotoframe","swf_actiongeturl","swf_actionnextframe",
						"swf_actionprevframe","swf_actionplay","swf_actionstop","swf_actiontogglequality",
						"swf_actionwaitforframe","swf_actionsettarget","swf_actiongotolabel","swf_enddoaction",
						"swf_defineline","swf_definerect","swf_definepoly","swf_startshape","swf_shapelinesolid",
						"swf_shapefilloff","swf_shapefillsolid","swf_shapefillbitmapclip","swf_shapefillbitmaptile",
						"swf_shapemoveto","swf_shapelineto","swf_shapecurveto","swf_shapecurveto3","swf_shapearc",
						"swf_endshape","swf_definefont","swf_setfont","swf_fontsize","swf_fontslant","swf_fonttracking",
						"swf_getfontinfo","swf_definetext","swf_textwidth","swf_definebitmap","swf_getbitmapinfo",
						"swf_startsymbol","swf_endsymbol","swf_startbutton","swf_addbuttonrecord","swf_oncondition",
						"swf_endbutton","swf_viewport","swf_ortho","swf_ortho2","swf_perspective","swf_polarview",
						"swf_lookat","swf_pushmatrix","swf_popmatrix","swf_scale","swf_translate","swf_rotate",
						"swf_posround","wddx_serialize_value","wddx_serialize_vars","wddx_packet_start","wddx_packet_end",
						"wddx_add_vars","wddx_deserialize","xml_parser_create","xml_set_object","xml_set_element_handler",
						"xml_set_character_data_handler","xml_set_processing_instruction_handler","xml_set_default_handler",
						"xml_set_unparsed_entity_decl_handler","xml_set_notation_decl_handler",
						"xml_set_external_entity_ref_handler","xml_parse","xml_get_error_code","xml_error_string",
						"xml_get_current_line_number","xml_get_current_column_number","xml_get_current_byte_index",
						"xml_parser_free","xml_parser_set_option","xml_parser_get_option","utf8_decode","utf8_encode",
						"yaz_addinfo","yaz_close","yaz_connect","yaz_errno","yaz_error","yaz_hits","yaz_range","yaz_record",
						"yaz_search","yaz_syntax","yaz_wait","yp_get_default_domain","yp_order","yp_master","yp_match",
						"yp_first","yp_next","OrbitObject","OrbitEnum","OrbitStruct","satellite_caught_exception",
						"satellite_exception_id","satellite_exception_value","pspell_new","pspell_mode","pspell_runtogether",
						"pspell_check","pspell_suggest","readline","readline_add_history","readline_clear_history",
						"readline_completion_function","readline_info","readline_list_history","readline_read_history",
						"readline_write_history","recode_string","recode_file","preg_match","preg_match_all",
						"preg_replace","preg_split","preg_quote","preg_grep","Options de recherche","Syntaxe des masques",
						"posix_kill","posix_getpid","posix_getppid","posix_getuid","posix_geteuid",
						"posix_getgid","posix_getegid","posix_setuid","posix_setgid","posix_getgroups",
						"posix_getlogin","posix_getpgrp","posix_setsid","posix_setpgid","posix_getpgid",
						"posix_getsid","posix_uname","posix_times","posix_ctermid","posix_ttyname",
						"posix_isatty","posix_getcwd","posix_mkfifo","posix_getgrnam","posix_getgrgid",
						"posix_getpwnam","posix_getpwuid","posix_getrlimit","PDF_get_info",
						"PDF_set_info_creator","PDF_set_info_title","PDF_set_info_subject",
						"PDF_set_info_keywords","PDF_set_info_author","PDF_open","PDF_close","PDF_begin_page",
						"PDF_end_page","PDF_show","PDF_show_boxed","PDF_show_xy","PDF_set_font",
						"PDF_set_leading","PDF_set_parameter","PDF_set_text_rendering","PDF_set_horiz_scaling",
						"PDF_set_text_rise","PDF_set_text_matrix","PDF_set_text_pos","PDF_set_char_spacing",
						"PDF_set_word_spacing","PDF_skew","PDF_continue_text","PDF_stringwidth","PDF_save",
						"PDF_restore","PDF_translate","PDF_scale","PDF_rotate","PDF_setflat","PDF_setlinejoin",
						"PDF_setlinecap","PDF_setmiterlimit","PDF_setlinewidth","PDF_setdash","PDF_moveto",
						"PDF_curveto","PDF_lineto","PDF_circle","PDF_arc","PDF_rect","PDF_closepath",
						"PDF_stroke","PDF_closepath_stroke","PDF_fill","PDF_fill_stroke","PDF_closepath_fill_stroke",
						"PDF_endpath","PDF_clip","PDF_setgray_fill","PDF_setgray_stroke","PDF_setgray",
						"PDF_setrgbcolor_fill","PDF_setrgbcolor_stroke","PDF_setrgbcolor","PDF_add_outline",
						"PDF_set_transition","PDF_set_duration","PDF_open_gif","PDF_open_memory_image",
						"PDF_open_jpeg","PDF_close_image","PDF_place_image","PDF_put_image","PDF_execute_image",
						"pdf_add_annotation","cpdf_global_set_document_limits","cpdf_set_creator","cpdf_set_title",
						"cpdf_set_subject","cpdf_set_keywords","cpdf_open","cpdf_close","cpdf_page_init",
						"cpdf_finalize_page","cpdf_finalize","cpdf_output_buffer","cpdf_save_to_file",
						"cpdf_set_current_page","cpdf_begin_text","cpdf_end_text","cpdf_show","cpdf_show_xy",
						"cpdf_text","cpdf_set_font","cpdf_set_leading","cpdf_set_text_rendering","cpdf_set_horiz_scaling",
						"cpdf_set_text_rise","cpdf_set_text_matrix","cpdf_set_text_pos","cpdf_set_char_spacing",
						"cpdf_set_word_spacing","cpdf_continue_text","cpdf_stringwidth","cpdf_save","cpdf_restore",
						"cpdf_translate","cpdf_scale","cpdf_rotate","cpdf_setflat","cpdf_setlinejoin","cpdf_setlinecap",
						"cpdf_setmiterlimit","cpdf_setlinewidth","cpdf_setdash","cpdf_moveto","cpdf_rmoveto","cpdf_curveto",
						"cpdf_lineto","cpdf_rlineto","cpdf_circle","cpdf_arc","cpdf_rect","cpdf_closepath","cpdf_stroke",
						"cpdf_closepath_stroke","cpdf_fill","cpdf_fill_stroke","cpdf_closepath_fill_stroke","cpdf_clip",
						"cpdf_setgray_fill","cpdf_setgray_stroke","cpdf_setgray","cpdf_setrgbcolor_fill","cpdf_setrgbcolor_stroke",
						"cpdf_setrgbcolor","cpdf_add_outline","cpdf_set_page_animation","cpdf_import_jpeg","cpdf_place_inline_image",
						"cpdf_add_annotation","pfpro_init","pfpro_cleanup","pfpro_process","pfpro_process_raw","pfpro_version",
						"hw_Array2Objrec","hw_Children","hw_ChildrenObj","hw_Close","hw_Connect","hw_Cp","hw_Deleteobject",
						"hw_DocByAnchor","hw_DocByAnchorObj","hw_DocumentAttributes","hw_DocumentBodyTag","hw_DocumentContent",
						"hw_DocumentSetContent","hw_DocumentSize","hw_ErrorMsg","hw_EditText","hw_Error","hw_Free_Document",
						"hw_GetParents","hw_GetParentsObj","hw_GetChildColl","hw_GetChildCollObj","hw_GetRemote","hw_GetRemoteChildren",
						"hw_GetSrcByDestObj","hw_GetObject","hw_GetAndLock","hw_GetText","hw_GetObjectByQuery","hw_GetObjectByQueryObj",
						"hw_GetObjectByQueryColl","hw_GetObjectByQueryCollObj","hw_GetChildDocColl","hw_GetChildDocCollObj",
						"hw_GetAnchors","hw_GetAnchorsObj","hw_Mv","hw_Identify","hw_InCollections","hw_Info","hw_InsColl",
						"hw_InsDoc","hw_InsertDocument","hw_InsertObject","hw_mapid","hw_Modifyobject","hw_New_Document",
						"hw_Objrec2Array","hw_OutputDocument","hw_pConnect","hw_PipeDocument","hw_Root","hw_Unlock","hw_Who",
						"hw_Username","fdf_open","fdf_close","fdf_create","fdf_save","fdf_get_value","fdf_set_value",
						"fdf_next_field_name","fdf_set_ap","fdf_set_status","fdf_get_status","fdf_set_file","fdf_get_file",
						"apache_lookup_uri","apache_note","getallheaders","virtual","ascii2ebcdic","ebcdic2ascii","aspell_new",
						"aspell_check","aspell_check-raw","aspell_suggest","curl_init","curl_setopt","curl_exec","curl_close",
						"curl_version","cybercash_encr —tyui","cybercash_decr","cybercash_base64_encode","cybercash_base64_decode —tyui",
						"sybase_affected_rows","sybase_close","sybase_connect","sybase_data_seek","sybase_fetch_array","sybase_fetch_field",
						"sybase_fetch_object","sybase_fetch_row","sybase_field_seek","sybase_free_result","sybase_get_last_message",
						"sybase_min_client_severity","sybase_min_error_severity","sybase_min_message_severity","sybase_min_server_severity",
						"sybase_num_fields","sybase_num_rows","sybase_pconnect","sybase_query","sybase_result","sybase_select_db","pg_Close",
						"pg_cmdTuples","pg_Connect","pg_DBname","pg_ErrorMessage","pg_Exec","pg_Fetch_Array","pg_Fetch_Object","pg_Fetch_Row",
						"pg_FieldIsNull","pg_FieldName","pg_FieldNum","pg_FieldPrtLen","pg_FieldSize","pg_FieldType","pg_FreeResult","pg_GetLastOid",
						"pg_Host","pg_loclose","pg_locreate","pg_loopen","pg_loread","pg_loreadall","pg_lounlink","pg_lowrite","pg_NumFields",
						"pg_NumRows","pg_Options","pg_pConnect","pg_Port","pg_Result","pg_tty","odbc_autocommit","odbc_binmode","odbc_close",
						"odbc_close_all","odbc_commit","odbc_connect","odbc_cursor","odbc_do","odbc_exec","odbc_execute","odbc_fetch_into",
						"odbc_fetch_row","odbc_field_name","odbc_field_type","odbc_field_len","odbc_free_result","odbc_longreadlen",
						"odbc_num_fields","odbc_pconnect","odbc_prepare","odbc_num_rows","odbc_result","odbc_result_all","odbc_rollback",
						"odbc_setoption","OCIDefineByName","OCIBindByName","OCILogon","OCIPLogon","OCINLogon","OCILogOff","OCIExecute",
						"OCICommit","OCIRollback","OCINewDescriptor","OCIRowCount","OCINumCols","OCIResult","OCIFetch","OCIFetchInto",
						"OCIFetchStatement","OCIColumnIsNULL","OCIColumnSize","OCIServerVersion","OCIStatementType","OCINewCursor",
						"OCIFreeStatement","OCIFreeCursor","OCIColumnName","OCIColumnType","OCIParse","OCIError","OCIInternalDebug",
						"Ora_Bind","Ora_Close","Ora_ColumnName","Ora_ColumnType","Ora_Commit","Ora_CommitOff","Ora_CommitOn",
						"Ora_Error","Ora_ErrorCode","Ora_Exec","Ora_Fetch","Ora_GetColumn","Ora_Logoff","Ora_Logon","Ora_Open",
						"Ora_Parse","Ora_Rollback","ovrimos_connect","ovrimos_close","ovrimos_close_all","ovrimos_longreadlen",
						"ovrimos_prepare","ovrimos_execute","ovrimos_cursor","ovrimos_exec","ovrimos_fetch_into","ovrimos_fetch_row",
						"ovrimos_result","ovrimos_result_all","ovrimos_num_rows","ovrimos_num_fields","ovrimos_field_name",
						"ovrimos_field_type","ovrimos_field_len","ovrimos_field_num","ovrimos_free_result","ovrimos_commit",
						"ovrimos_rollback","msql","msql_affected_rows","msql_close","msql_connect","msql_create_db","msql_createdb",
						"msql_data_seek","msql_dbname","msql_drop_db","msql_dropdb","msql_error","msql_fetch_array","msql_fetch_field",
						"msql_fetch_object","msql_fetch_row","msql_fieldname","msql_field_seek","msql_fieldtable","msql_fieldtype",
						"msql_fieldflags","msql_fieldlen","msql_free_result","msql_freeresult","msql_list_fields","msql_listfields",
						"msql_list_dbs","msql_listdbs","msql_list_tables","msql_listtables","msql_num_fields","msql_num_rows",
						"msql_numfields","msql_numrows","msql_pconnect","msql_query","msql_regcase","msql_result","msql_select_db",
						"msql_selectdb","msql_tablename","mysql_affected_rows","mysql_change_user","mysql_close","mysql_connect",
						"mysql_create_db","mysql_data_seek","mysql_db_query","mysql_drop_db","mysql_errno","mysql_error","mysql_fetch_array",
						"mysql_fetch_field","mysql_fetch_lengths","mysql_fetch_object","mysql_fetch_row","mysql_field_name","mysql_field_seek",
						"mysql_field_table","mysql_field_type","mysql_field_flags","mysql_field_len","mysql_free_result","mysql_insert_id",
						"mysql_list_fields","mysql_list_dbs","mysql_list_tables","mysql_num_fields","mysql_num_rows","mysql_pconnect",
						"mysql_query","mysql_result","mysql_select_db","mysql_tablename","mssql_close","mssql_connect","mssql_data_seek",
						"mssql_fetch_array","mssql_fetch_field","mssql_fetch_object","mssql_fetch_row","mssql_field_length","mssql_field_name",
						"mssql_field_seek","mssql_field_type","mssql_free_result","mssql_get_last_message","mssql_min_error_severity",
						"mssql_min_message_severity","mssql_num_fields","mssql_num_rows","mssql_pconnect","mssql_query","mssql_result",
						"mssql_select_db","ifx_connect","ifx_pconnect","ifx_close","ifx_query","ifx_prepare","ifx_do","ifx_error",
						"ifx_errormsg","ifx_affected_rows","ifx_getsqlca","ifx_fetch_row","ifx_htmltbl_result","ifx_fieldtypes",
						"ifx_fieldproperties","ifx_num_fields","ifx_num_rows","ifx_free_result","ifx_create_char","ifx_free_char",
						"ifx_update_char","ifx_get_char","ifx_create_blob","ifx_copy_blob","ifx_free_blob","ifx_get_blob","ifx_update_blob",
						"ifx_blobinfile_mode","ifx_textasvarchar","ifx_byteasvarchar","ifx_nullformat","ifxus_create_slob","ifx_free_slob",
						"ifxus_close_slob","ifxus_open_slob","ifxus_tell_slob","ifxus_seek_slob","ifxus_read_slob","ifxus_write_slob",
						"ibase_connect","ibase_pconnect","ibase_close","ibase_query","ibase_fetch_row","ibase_fetch_object",
						"ibase_free_result","ibase_prepare","ibase_bind","ibase_execute","ibase_free_query","ibase_timefmt",
						"ibase_num_fields","filepro","filepro_fieldname","filepro_fieldtype","filepro_fieldwidth","filepro_retrieve",
						"filepro_fieldcount","filepro_rowcount","dba_close","dba_delete","dba_exists","dba_fetch","dba_firstkey",
						"dba_insert","dba_nextkey","dba_popen","dba_open","dba_optimize","dba_replace","dba_sync","session_start",
						"session_destroy","session_name","session_module_name","session_save_path","session_id","session_register",
						"session_unregister","session_is_registered","session_decode","session_encode","doubleval","empty","gettype",
						"intval","is_array","is_double","is_float","is_int","is_integer","is_long","is_object","is_real","is_string",
						"isset","print_r","settype","strval","unset","var_dump","escapeshellcmd","exec","passthru","system","extension_loaded",
						"getenv","get_cfg_var","get_current_user","get_magic_quotes_gpc","get_magic_quotes_runtime","getlastmod","getmyinode",
						"getmypid","getmyuid","getrusage","phpinfo","phpversion","php_logo_guid","putenv","set_magic_quotes_runtime",
						"set_time_limit","zend_logo_guid","flush","ob_start","ob_get_contents","ob_get_length","ob_end_flush","ob_end_clean",
						"ob_implicit_flush","array","array_count_values","array_flip","array_keys","array_merge","array_pad","array_pop",
						"array_push","array_reverse","array_shift","array_slice","array_splice","array_unshift","array_values","array_walk",
						"arsort","asort","compact","count","current","each","end","extract","in_array","key","krsort","ksort","list","next",
						"pos","prev","range","reset","rsort","shuffle","sizeof","sort","uasort","uksort","usort","Abs","Acos","Asin","Atan",
						"Atan2","base_convert","bcadd","bccomp","bcdiv","bcmod","bcmul","bcpow","bcscale","bcsqrt","bcsub","BinDec","Ceil",
						"Cos","DecBin","DecHex","DecOct","Exp","Floor","getrandmax","HexDec","Log","Log10","max","min","mt_rand","mt_srand",
						"mt_getrandmax","number_format","OctDec","pi","pow","rand","round","Sin","Sqrt","srand","Tan","get_class_methods",
						"get_class_vars","get_object_vars","method_exists","sem_get","sem_acquire","sem_release","shm_attach","shm_detach",
						"shm_remove","shm_put_var","shm_get_var","shm_remove_var","shm_open","shm_read","shm_write","shm_size","shm_delete",
						"shm_close","mcrypt_get_cipher_name","mcrypt_get_block_size","mcrypt_get_key_size","mcrypt_create_iv","mcrypt_cbc",
						"mcrypt_cfb","mcrypt_ecb","mcrypt_ofb","mhash_get_hash_name","mhash_get_block_size","mhash_count","mhash",
						"call_user_func","create_function","func_get_arg","func_get_args","func_num_args","function_exists","register_shutdown_function",
						"bindtextdomain","dcgettext","dgettext","gettext","textdomain","xmldoc","xmldocfile","xmltree","error_log",
						"error_reporting","restore_error_handler","set_error_handler","trigger_error","user_error","GetImageSize","ImageArc",
						"ImageChar","ImageCharUp","ImageColorAllocate","ImageColorDeAllocate","ImageColorAt","ImageColorClosest","ImageColorExact",
						"ImageColorResolve","ImageGammaCorrect","ImageColorSet","ImageColorsForIndex","ImageColorsTotal","ImageColorTransparent",
						"ImageCopy","ImageCopyResized","ImageCreate","ImageCreateFromGif","ImageCreateFromJPEG","ImageCreateFromPNG",
						"ImageDashedLine","ImageDestroy","ImageFill","ImageFilledPolygon","ImageFilledRectangle","ImageFillToBorder","ImageFontHeight",
						"ImageFontWidth","ImageGif","ImagePNG","ImageJPEG","ImageInterlace","ImageLine","ImageLoadFont","ImagePsExtendFont",
						"ImagePsSlantFont","ImagePolygon","ImagePSBBox","ImagePSEncodeFont","ImagePSFreeFont","ImagePSLoadFont","ImagePSText",
						"ImageRectangle","ImageSetPixel","ImageString","ImageStringUp","ImageSX","ImageSY","ImageTTFBBox","ImageTTFText",
						"connection_aborted","connection_status","connection_timeout","define","defined","die","eval","exit","get_browser",
						"ignore_user_abort","iptcparse","leak","pack","serialize","sleep","uniqid","unpack","unserialize","usleep","include",};
	private String[] comments={"//.*$","/\\*[.\\w\\s]*\\*/","/\\*(?:[^*]++|\\*++[^*/])*+\\*/"};
	/**
	 * Built without \b because a quote is not a word character, and a \b next to it would then
	 * depend on the neighboring character instead of on the string.
	 */
	private Pattern strExp=Pattern.compile(createRegExpStr(strings),Pattern.MULTILINE);
	/**
	 * PHP open and close tags. '<?php' and '<?PHP' come before '<?' so that, where both fit, the
	 * longer tag is reported; any other casing such as '<?Php' is reported as '<?' alone.
	 */
	private Pattern debFinExp=Pattern.compile("<\\?php|<\\?PHP|<\\?|\\?>");
	/**
	 * Field initializers run in declaration order, so each array must be declared above the
	 * pattern that reads it; otherwise createRegExp would receive null and construction would fail
	 * with a NullPointerException.
	 */
	private Pattern accExp=Pattern.compile(createRegExp(accessModifiers));
	private Pattern classExp=Pattern.compile(createRegExp(classMethodVariableModifiers));
	private Pattern flowExp=Pattern.compile(createRegExp(flowControl));
	private Pattern errorExp=Pattern.compile(createRegExp(errorHandling));
	private Pattern packExp=Pattern.compile(createRegExp(packageControl));
	private Pattern returnExp=Pattern.compile(createRegExp(returnTypeKeyword));
	private Pattern namExp=Pattern.compile(createRegExp(namespaces));
	private Pattern litExp=Pattern.compile(createRegExp(literals));
	private Pattern primExp=Pattern.compile(createRegExp(primitives));
	/**
	 * Whole digit runs bounded by word boundaries. 'x12' gives no match, because there is no
	 * boundary between x and 1, while '3.14' gives two spans, 3 and 14.
	 */
	private Pattern numExp=Pattern.compile("\\b\\d+\\b");
	/**
	 * Uses createRegExpStr because every alternative starts with '/', a non-word character, where
	 * \b would demand a word character before it.
	 */
	private Pattern commExp=Pattern.compile(createRegExpStr(comments),Pattern.MULTILINE);
	/**
	 * Matches from '<?' to the nearest following '?>', across lines thanks to DOTALL. The worker
	 * reports the gaps between these blocks, not the blocks themselves. A '<?' with no later '?>'
	 * never matches.
	 */
	private Pattern horsPhpExp=Pattern.compile("<\\?.*?(\\?>)",Pattern.DOTALL);
	//Je prends 10 functions par 10 functions
	private int functLen=(int)Math.ceil(php.length/10d);
	/**
	 * Size of the last, partial chunk: 3 for 23 names, and 0 when the count is a multiple of ten,
	 * in which case every chunk holds ten.
	 */
	private int functMod=php.length%10;
	/**
	 * Index-aligned with functExp: slot i holds the names that pattern i was compiled from.
	 */
	private String[][] functCopy=new String[functLen][];
	private Pattern[] functExp=new Pattern[functLen];
	/**
	 * Runs after all field initializers, so php, functLen and functMod are already set. Chunk i
	 * covers php[i*10] onward; with 23 names the chunks are 0–9, 10–19 and 20–22.
	 */
	public GetThreadTF(){
		for(int i=0;i<functLen;i++){
			// Only the final chunk can be partial, and only when functMod is nonzero; copying ten
			// entries there would read past the end of php.
			if(i==functLen-1 && functMod!=0){
				functCopy[i]=new String[functMod];
				System.arraycopy(php,i*10,functCopy[i],0,functMod);
				functExp[i]=Pattern.compile(createRegExp(functCopy[i]));
			}else{
				functCopy[i]=new String[10];
				System.arraycopy(php,i*10,functCopy[i],0,10);
				functExp[i]=Pattern.compile(createRegExp(functCopy[i]));	
			}
		}
	}
	/**
	 * Entry point called by the AIR runtime: args[0] is the text and args[1] the request id. It
	 * returns null at once, and the result arrives later as a status event. Any exception inside
	 * the try, including a missing argument, is swallowed, so a failed call produces no event.
	 */
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Requires the function to be registered on a ThreadTFExtensionContext; any other context
		// throws ClassCastException here, outside the try, and the exception reaches the runtime.
		this.divExtContext = (ThreadTFExtensionContext)context;
		 
		 Log.e("AIR_DeviceInfoNE", "GetDeviceInformationFunction called");
		 try{
			 	// num changes before args[0] is read. If reading the text then throws, a worker
			 	// still running for an older id sees the change and stops without dispatching,
			 	// while no new worker starts.
			 	this.num=args[1].getAsInt();
			 	// The id goes in as numf; the worker compares this copy with num to detect a newer
			 	// request.
			 	traitementDesDonnees(num,args[0].getAsString());
		 }catch(Exception e){}

		return null;
	}
	//Cree une expression reguliere a partir d'un tableau de mot
	private String createRegExp(String[] keywords){
        // Produces alternatives like \btry\b|\bcatch\b. result!="" compares references: on the
        // first pass result is still the "" literal itself, so no separator is added, and after
        // that it is a new string, so a '|' precedes each later keyword. Keywords are not quoted,
        // so regex syntax inside them, like \s in the for-each entry, stays active.
        String result="";
        for(int i=0; i<keywords.length; i++){
            result+=result!=""?"|":""; result+="\\b"+keywords[i]+"\\b";
        }
        return result;
	}
	//Cree une expression reguliere a partir d'un tableau de mot, ne pas utilisé \b
	private String createRegExpStr(String[] keywords){
        // Appends a '|' after every alternative and then drops the last character: {a,b} gives
        // 'a|b|' and then 'a|b'. At least one entry is required, because an empty array makes
        // substring(0,-1) throw StringIndexOutOfBoundsException.
        String result="";
        for(int i=0; i<keywords.length; i++){
            result+=keywords[i]+"|"; 
        }
        return result.substring(0,result.length()-1);
	}
	/**
	 * Starts one new thread per call and returns without waiting. The id and text are final
	 * parameters captured by the thread, so it keeps its own request's values while num may
	 * change.
	 */
	private void traitementDesDonnees(final int numf,final String _txt){
	        Thread thread_reg = new Thread(new Runnable() {
	        	 public void run() {
	        		 	Matcher matcher;
	                    // The output holds 15 unnamed groups, identified only by position:
	                    // strings, PHP tags, access modifiers, class/method/variable modifiers,
	                    // flow control, error handling, package keywords, return type, namespaces,
	                    // literals, primitives, PHP function names, numbers, comments and non-PHP
	                    // ranges. Each match adds '[[start],[end]],', with start inclusive and end
	                    // exclusive as Matcher reports them. Reordering these blocks changes what
	                    // each index means.
	                    String txt = "[[";
	                    // If a newer call has changed num, this group's search is skipped, but its
	                    // brackets are still appended outside the if, so the output always keeps
	                    // 15 groups and the skipped ones read [].
	                    if(num==numf){
	                    	matcher = strExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    // Every group scans the whole original text on its own, so spans of
	                    // different groups can overlap; for instance, a keyword inside a quoted
	                    // string appears both here and in the strings group.
	                    if(num==numf){
		                    matcher = debFinExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = accExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = classExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = flowExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = errorExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = packExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = returnExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = namExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = litExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    matcher = primExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    // All chunks feed this single group in chunk order, so offsets rise
		                    // within one chunk's run and start over for the next; this group's
		                    // pairs are not sorted overall.
		                    for(int i=0;i<functLen;i++){
		                    	matcher = functExp[i].matcher(_txt);
			                    while (matcher.find()) {
			                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
			                    }
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    // Also reports bounded digits inside strings and comments, since this
		                    // pattern knows nothing of the other groups.
		                    matcher = numExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    if(num==numf){
		                    // A '//' inside a quoted string is also reported here, running to the
		                    // end of that line.
		                    matcher = commExp.matcher(_txt);
		                    while (matcher.find()) {
		                        txt += "[["+matcher.start()+"],["+matcher.end()+"]],";
		                    }
	                    }txt += "],";
	                    txt += "[";
	                    
	                    // End offset of the previous PHP block, or -1 until the first block is
	                    // found.
	                    int phpFin=-1;
	                    if(num==numf){
		                    matcher = horsPhpExp.matcher(_txt);
		                    while (matcher.find()) {
			                    // Between two blocks the gap runs from the previous block's end to
			                    // this block's start. Adjacent blocks such as '?><?' still emit a
			                    // pair whose start equals its end.
			                    if(phpFin!=-1){
			                    	txt += "[["+phpFin+"],["+matcher.start()+"]],"; 
			                    }else{
			                    	// Text before the first block is reported from 0, but only if
			                    	// the block does not start the text.
			                    	if(matcher.start()!=0){
			                    		txt += "[[0],["+matcher.start()+"]],"; 
			                    	}
			                    }
		                        phpFin=matcher.end();
		                    }
		                    // Text after the last '?>' is reported unless the block ends exactly
		                    // at the text's end. For 'ab<?x?>cd' (length 9) the one block spans 2
		                    // to 7, giving [[0],[2]] and [[7],[9]]. With no block at all phpFin
		                    // stays -1 and nothing is reported, not even the whole text.
		                    if(phpFin!=-1 && phpFin!=_txt.length()){
								txt += "[["+phpFin+"],["+_txt.length()+"]],";
		                    }
	                    }txt += "]]";
	                    //On supprime tout les ",]" en trop
	                    while(txt.indexOf("],]")!=-1){
	                    	// String.replace handles every non-overlapping occurrence, and the
	                    	// loop repeats until none remains. The string holds only digits,
	                    	// brackets and commas, so no source text can be altered. Example:
	                    	// '[[[0],[5]],],' becomes '[[[0],[5]]],'.
	                    	txt=txt.replace("],]","]]");
	                    }
	                    // A worker superseded during its scan sends nothing. Only offsets are
	                    // sent, never the text: for 'ab' the payload is num=<id>&json=[[],[],…,[]]
	                    // with 15 empty groups.
	                    if(num==numf){
	                    	// The event code is 'CHANGE' and the level argument carries the
	                    	// payload; divExtContext is read at this moment, so it is whatever the
	                    	// most recent call stored.
	                    	divExtContext.dispatchStatusEventAsync("CHANGE","num="+numf+"&json="+txt);
	                    }
	                }
	        });
	        // No reference to the thread is kept, so nothing can stop it. A superseded worker ends
	        // by finishing its current group, skipping the remaining groups and not dispatching.
	        thread_reg.start();
	}
}
