/*
 * Builds a hidden on-screen keyboard view over the activity's content and sends its key presses
 * back to the AIR runtime as INPUT status events. call stores the context, activity and caps flag
 * in static fields that KeyboardOpen, KeyboardClose and KeyboardResize read, so it must run before
 * them. Layouts are XML resources named keyboard_<language>_<level> and are looked up by name
 * through reflection. The listener changes the level on special key codes and reloads the layout.
 */
package com.lordeNia.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.lang.reflect.Field;

public class KeyboardInit implements FREFunction {
	
	public static Activity activity;
	public static KeyboardView mKeyboardView;
	public static Keyboard mKeyboard;
	private Vibrator vb;
	public static KeyboardExtensionContext divExtContext;
	public static int level=0;
	public static boolean maj = true;
	public static String language = "en";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		divExtContext  = (KeyboardExtensionContext)context;
		activity = divExtContext.getActivity();
		try {
			// An unreadable argument leaves maj unchanged; any string other than "true", in any
			// case, gives false.
			maj = Boolean.parseBoolean(args[0].getAsString());
		} catch (FRETypeMismatchException
				| FREInvalidObjectException | FREWrongThreadException e) {
		}
		CustomKeyboard(activity);
		vb = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		return null;
	}
	
	/**
	 * Wraps the view in a full-size RelativeLayout added to the content root so it can be pinned
	 * to the bottom edge. The view starts GONE until KeyboardOpen shows it, and the system soft
	 * keyboard is kept hidden.
	 */
	private void CustomKeyboard(Activity activity) {
		 mKeyboardView =new KeyboardView(activity, null);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
		ViewGroup relativeLayout = new RelativeLayout(activity);
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		rootView.addView(relativeLayout);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mKeyboardView.setLayoutParams(params);
		mKeyboardView.setFocusable(true);
		mKeyboardView.setFocusableInTouchMode(true);
		mKeyboardView.setVisibility(KeyboardView.GONE);
		relativeLayout.addView(mKeyboardView);
		mKeyboardView.setPreviewEnabled(false);
		mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		
	}
	
	
	private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
		@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			// Only codes 14, 15, 12 and 10 change the layout without sending an event; every other
			// code, including 8 and 13, reaches the runtime as its decimal string.
			if(primaryCode == 8)
			{
				divExtContext.dispatchStatusEventAsync("INPUT", "8");
			}
			else if(primaryCode == 13)
			{
				divExtContext.dispatchStatusEventAsync("INPUT", "13");
			}
			else if(primaryCode == 14)
			{
				level=1;
				maj=false;
				 mKeyboard = new Keyboard(activity, getResourceId("xml.keyboard_"+language+"_" + level));
				mKeyboardView.setKeyboard(mKeyboard);
			}
			else if(primaryCode == 15)
			{
				// From layout 2 or 3 with maj false, this goes back to 1. Otherwise it goes to 0
				// and sets maj, so pressing it on layout 1 turns caps back on.
				if((level == 2 || level == 3) && !maj)
					level=1;
				else {
					level=0;
					maj = true;
				}
				mKeyboard = new Keyboard(activity, getResourceId("xml.keyboard_"+language+"_" + level));
				mKeyboardView.setKeyboard(mKeyboard);
			}
			else if(primaryCode == 12)
			{
				level=2;
				mKeyboard = new Keyboard(activity, getResourceId("xml.keyboard_"+language+"_" + level));
				mKeyboardView.setKeyboard(mKeyboard);
			}
			else if(primaryCode == 10)
			{
				level=3;
				mKeyboard = new Keyboard(activity, getResourceId("xml.keyboard_"+language+"_" + level));
				mKeyboardView.setKeyboard(mKeyboard);
			}
			
			else 
			{
				String input = Integer.toString(primaryCode);
				divExtContext.dispatchStatusEventAsync("INPUT", input);
			}
			
			// Each key press vibrates for 10 ms when the vibrator service was found; a failure
			// here is ignored so the key is still handled.
			if(vb != null)
			{
				try {
					vb.vibrate(10);
				} catch (Exception e) {
				}
			}
		}

		@Override public void onPress(int keycode) {
			
		}

		@Override public void swipeDown() {
		}
		
		@Override public void onRelease(int primaryCode) {
		}
		
		@Override public void onText(CharSequence text) {
		}

		@Override public void swipeLeft() {
		}

		@Override public void swipeRight() {
		}

		@Override public void swipeUp() {
		}
	};
	
	/**
	 * Splits a name such as "xml.keyboard_en_0" at the dot into the R inner class (xml) and field
	 * (keyboard_en_0) of the app's package, then reads that static int by reflection. It returns 0
	 * when the class or field is missing, and KeyboardOpen uses that 0 to mean no such layout.
	 */
	public static int getResourceId(String nomR)
	{
		String CLASS_NAME = activity.getPackageName()+".R$";
		String[] arr = nomR.split("\\.");
		int retour = 0;
		try {
			Class<?> someObject = Class.forName(CLASS_NAME + arr[0]);
			Field someField = someObject.getField(arr[1]);
			// The field is static, so no object is passed.
			retour = someField.getInt(null);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return retour;
	}
}
