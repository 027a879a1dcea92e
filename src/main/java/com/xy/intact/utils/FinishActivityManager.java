package com.xy.intact.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * @Description: The Class is used for finish the target activity, you will come in handy
 *         when you need to close the current interface in any case.
 */
public class FinishActivityManager {
	/**
	 * Lazy singleton with no synchronization; two threads calling getInstance at once could each
	 * create an instance.
	 */
	public static FinishActivityManager instance;
	/**
	 * Holds weak references, so the stack itself does not keep finished activities alive.
	 */
	public Stack<WeakReference<Activity>> activityStack;

	private FinishActivityManager() {
	}

	public static FinishActivityManager getInstance() {

		if (instance == null) {
			instance = new FinishActivityManager();
		}

		return instance;
	}

	/** @Description: Add a push operation to the stack. */

	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<WeakReference<Activity>>();
		}

		activityStack.add(new WeakReference<Activity>(activity));
	}

	/** @Description: Finish some activities where you just need */

	public void finishActivitiesOf(Class<?> cls) {
		if (activityStack != null) {
			for (Iterator<WeakReference<Activity>> iterator = activityStack.iterator(); iterator.hasNext();) {
				WeakReference<Activity> next = iterator.next();
				Activity activity = next.get();

				if (activity == null) {
					// Uses iterator.remove so the stack can be pruned while it is being iterated
					// without a ConcurrentModificationException.
					iterator.remove();
				} else if (activity.getClass().equals(cls)) {
					iterator.remove();
					activity.finish();
				}
			}
		}
	}

}
