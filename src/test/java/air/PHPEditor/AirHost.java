package air.PHPEditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lordeNia.keyboard.KeyboardInit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Example host. It does the AIR runtime's part (loads an extension by its initializer, creates its
 * context, asks it once for its functions, calls them, prints status events) and the Android
 * system's part (launches started activities, taps keys, answers permission requests). It runs the
 * calls in the file named by the system property "calls", one JSON array a line:
 * ["initializer class", "function", args...], ["tap", "key label"] or ["answer", true, false, ...].
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
	/**
	 * setup() takes the activity through create, start and resume, so its content view exists for
	 * extensions that add views to it.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/** Status events as "code level", in the order they arrived. */
	public final List<String> events = new CopyOnWriteArrayList<>();
	/** The intents of the activities that the host launched or brought forward. */
	public final List<Intent> started = new ArrayList<>();
	/** The activity that the host launched last. */
	public ActivityController<? extends Activity> launched;
	/** Each loaded extension's context, by initializer class. */
	public final Map<String, FREContext> contexts = new HashMap<>();
	private final Map<String, Map<String, FREFunction>> functions = new HashMap<>();

	public AirHost() {
		// attach is static, so every context, of any extension, uses the activity and listener of
		// the host built last.
		FREContext.attach(activity, (code, level) -> {
			events.add(code + " " + level);
			System.out.println("event " + code + " " + level);
		});
	}

	@Test
	public void run() throws Exception {
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.isBlank() || line.trim().startsWith("#")) {
				continue;
			}
			JSONArray call = new JSONArray(line);
			// args is everything after the first element; for a call, its first entry is the
			// function name. Example: ["I", "Banner", "u", "40"] calls Banner with "u" and "40".
			Object[] args = new Object[call.length() - 1];
			for (int i = 1; i < call.length(); i++) {
				args[i - 1] = call.get(i);
			}
			if (call.getString(0).equals("tap")) {
				tap((String) args[0]);
			} else if (call.getString(0).equals("answer")) {
				answer(args);
			} else {
				call(call.getString(0), call.getString(1), Arrays.copyOfRange(args, 1, args.length));
			}
		}
		// Gives work left on other threads, such as a GetThreadTF request, time to send its events
		// before the run ends.
		Thread.sleep(1000);
	}

	/** Calls a function of the extension, loading the extension on first use. */
	public FREObject call(String initializer, String function, Object... args) throws Exception {
		if (!contexts.containsKey(initializer)) {
			FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
			extension.initialize();
			FREContext context = extension.createContext("");
			contexts.put(initializer, context);
			// Functions are asked for once per extension and kept, so every call reaches the same
			// FREFunction objects.
			functions.put(initializer, context.getFunctions());
		}
		FREObject[] freArgs = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof String) {
				freArgs[i] = FREObject.newObject((String) args[i]);
			} else if (args[i] instanceof Integer) {
				freArgs[i] = FREObject.newObject((Integer) args[i]);
			} else {
				// Any other value must be a Boolean; a JSON fraction or null fails this cast.
				freArgs[i] = FREObject.newObject((Boolean) args[i]);
			}
		}
		// A function name the context does not list gives null here, so a NullPointerException.
		FREObject result = functions.get(initializer).get(function).call(contexts.get(initializer), freArgs);
		System.out.println(function + " -> " + result);
		// Settling after each call lets posted work and started activities happen before the next
		// line runs.
		settle();
		return result;
	}

	/** Runs the main looper until idle and launches each activity that was started. */
	public void settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (intent.getComponent() == null) {
				continue; // the system's permission dialog: an "answer" line does its part
			}
			String name = intent.getComponent().getClassName();
			started.add(intent);
			// Reorder-to-front reaches the running activity only if it has that class and is not
			// finishing; otherwise a new one is built.
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0 && launched != null
					&& !launched.get().isFinishing() && launched.get().getClass().getName().equals(name)) {
				launched.newIntent(intent);
				System.out.println("front " + name);
			} else {
				launched = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
				System.out.println("start " + name);
			}
		}
	}

	/** A finger's tap on the centre of the open keyboard's key with this label. */
	public void tap(String label) throws Exception {
		KeyboardView view = KeyboardInit.mKeyboardView;
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			// A key without a label compares as "null".
			if (label.equals(String.valueOf(key.label))) {
				// Key positions are relative to the keyboard, so the view's padding is added.
				// Example: padding 0 and a key at x 90, 60 wide, give x = 120.
				float x = view.getPaddingLeft() + key.x + key.width / 2f;
				float y = view.getPaddingTop() + key.y + key.height / 2f;
				long time = SystemClock.uptimeMillis();
				System.out.println("tap " + label);
				view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
				view.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
				settle();
				return;
			}
		}
		throw new IllegalArgumentException("no key " + label);
	}

	/** The permission dialog's answer to the launched activity's last request, one per permission. */
	public void answer(Object... granted) throws Exception {
		// Needs a launched activity that asked for permissions; answers go in the order the
		// permissions were asked.
		PermissionsRequest request = shadowOf(launched.get()).getLastRequestedPermission();
		int[] results = new int[granted.length];
		for (int i = 0; i < granted.length; i++) {
			results[i] = (Boolean) granted[i] ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		}
		launched.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
		settle();
	}
}
