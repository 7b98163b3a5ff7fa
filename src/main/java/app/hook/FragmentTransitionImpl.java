/*
 * Holds shared helpers for a transition layer that keeps every transition as a plain Object, so
 * each abstract method is left to a subclass that knows the concrete type. The concrete helpers
 * walk view trees to gather visible or named views, swap transition names between outgoing and
 * incoming shared elements and later restore them, and compute a view's screen bounds for use as
 * an epicenter. The tree walks skip any view that is not VISIBLE, so GONE and INVISIBLE subtrees
 * add nothing.
 */
package app.hook;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
public abstract class FragmentTransitionImpl {

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object wrapTransitionSet(Object set1, Object set2, Object set3);

    public abstract Object mergeTransitions(Object enterTransition,
                                            Object sharedElementTransition, Object exitTransition);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void scheduleRemoveTargets(Object overallTransition,
                                               Object enterTransition, ArrayList<View> enteringViews,
                                               Object exitTransition, ArrayList<View> exitingViews,
                                               Object sharedElementTransition,
                                               ArrayList<View> sharedElementsIn);

    /**
     * The default ignores the fragment, transition and listener and runs success at once on the
     * caller's thread.
     */
    public void startTransition(androidx.fragment.app.Fragment fragment, Object transition,
                         TaskRunner transitionListener, Runnable success) {
        success.run();
    }


    public abstract void setEpicenterView(Object transition, View view,
                                          ArrayList<View> sharedViews);

    public abstract void setViewTargets(Object transition, View view,
                                        ArrayList<View> views);

    public abstract void setEpicenterRect(Object transition, Rect r);

    public abstract void setEpicenter(Object transition, View view);

    /**
     * Collects leaf views and transition groups depth-first; a ViewGroup flagged as a transition
     * group is added as one entry and its children are not visited.
     */
    public void collectVisibleViews(ArrayList<View> views, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.isTransitionGroup()) {
                    views.add(view);
                } else {
                    int count = viewGroup.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = viewGroup.getChildAt(i);
                        collectVisibleViews(views, child);
                    }
                }
            } else {
                views.add(view);
            }
        }
    }

    /**
     * Maps each visible view's transition name to that view, groups included; when two views share
     * a name, the one visited later in pre-order wins because put overwrites.
     */
    public void collectNamedViews(Map<String, View> namedViews, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            String transitionName = ViewSupport.TransitionNames.getTransitionName(view);
            if (transitionName != null) {
                namedViews.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    collectNamedViews(namedViews, child);
                }
            }
        }
    }

    /**
     * Gives each incoming shared element the transition name its outgoing counterpart had and
     * clears the outgoing name, so the transition matches them. For example, if outgoing name "a"
     * maps to "b", the incoming view at the index where preSharedElementNames holds "b" is renamed
     * "a".
     */
    public void setNameOverrides(View sceneRoot,
            final ArrayList<View> sharedElementsOut,
            final ArrayList<View> sharedElementsIn,
            ArrayList<String> preSharedElementNames,
            Map<String, String> nameMapping) {
        final int numSharedElements = sharedElementsIn.size();
        // Keeps the outgoing names by index, nulls included, so the restore pass can put them back
        // position for position.
        final ArrayList<String> inNames = new ArrayList<>();
        for (int i = 0; i < numSharedElements; i++) {
            View view = sharedElementsOut.get(i);
            String name = ViewSupport.TransitionNames.getTransitionName(view);
            inNames.add(name);
            if (name != null) {
                ViewSupport.TransitionNames.setTransitionName(view, null);
                String inName = nameMapping.getOrDefault(name, null);
                for (int j = 0; j < numSharedElements; j++) {
                    if (inName.equals(preSharedElementNames.get(j))) {
                        ViewSupport.TransitionNames.setTransitionName(sharedElementsIn.get(j), name);
                        break;
                    }
                }
            }
        }

        // The restore runnable goes to DrawOnceListener on sceneRoot rather than running here, so
        // the swapped names stay in place until that listener fires.
        DrawOnceListener.install(sceneRoot, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < numSharedElements; i++) {
                    ViewSupport.TransitionNames.setTransitionName(sharedElementsIn.get(i), preSharedElementNames.get(i));
                    ViewSupport.TransitionNames.setTransitionName(sharedElementsOut.get(i), inNames.get(i));
                }
            }
        });
    }

    /**
     * Returns each view's transition name in list order, nulls included, and clears every name it
     * reads.
     */
    public ArrayList<String> captureTransitionNames(ArrayList<View> sharedElements) {
        final ArrayList<String> names = new ArrayList<>();
        int numSharedElements = sharedElements.size();
        for (int i = 0; i < numSharedElements; i++) {
            View view = sharedElements.get(i);
            names.add(ViewSupport.TransitionNames.getTransitionName(view));
            ViewSupport.TransitionNames.setTransitionName(view, null);
        }
        return names;
    }

    public abstract void removeTarget(Object transition, View target);

    public abstract void replaceTargets(Object transition, ArrayList<View> current,
                                        ArrayList<View> targets);

    public abstract void swapTargets(Object transition, ArrayList<View> current,
                                     ArrayList<View> replacement);

    public abstract Object getTransitionView(Object transition);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    /**
     * Applies the view's matrix, shifts by its position in the parent, then for each View ancestor
     * subtracts its scroll, applies its matrix and adds its position, and finally adds the root's
     * screen location. With identity matrices, a 100x50 view at (10,20) whose parent is the root,
     * at (0,0), scrolled down 30 and shown at screen (0,24) gives (10,14,110,64).
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        // A detached view leaves epicenter untouched.
        if (!ViewSupport.Attachment.isAttachedToWindow(view)) {
            return;
        }
        RectF rect = new RectF();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rect);
        rect.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            rect.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(rect);
            rect.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        int[] loc = new int[2];
        view.getRootView().getLocationOnScreen(loc);
        rect.offset(loc[0], loc[1]);
        epicenter.set(Math.round(rect.left), Math.round(rect.top),
                Math.round(rect.right), Math.round(rect.bottom));
    }

    public abstract void addTarget(Object transition, View view);

    /**
     * Appends rootView and its named descendants breadth-first. Children are examined only for
     * views this call added, so nothing under an unnamed ViewGroup is reached, and nothing at all
     * is added when rootView is unnamed.
     */
    public static void addTransitionViews(List<View> views, View rootView) {
        final int numExistingViews = views.size();
        // Duplicates are checked only against the entries present on entry; if rootView is already
        // one of them, the method adds nothing.
        if (containsView(views, rootView, numExistingViews)) {
            return;
        }
        if (ViewSupport.TransitionNames.getTransitionName(rootView) != null) {
            views.add(rootView);
        }
        // views.size() is read again on each pass, so views appended inside the loop are expanded
        // in turn.
        for (int i = numExistingViews; i < views.size(); i++) {
            View parent = views.get(i);
            if (parent instanceof ViewGroup) {
                ViewGroup parentViewGroup = (ViewGroup) parent;
                final int count = parentViewGroup.getChildCount();
                for (int j = 0; j < count; j++) {
                    final View child = parentViewGroup.getChildAt(j);
                    if (!containsView(views, child, numExistingViews)
                            && ViewSupport.TransitionNames.getTransitionName(child) != null) {
                        views.add(child);
                    }
                }
            }
        }
    }

    /**
     * Compares by reference, not equals, and only over indices below fromIndex.
     */
    public static boolean containsView(List<View> views, View view, int fromIndex) {
        for (int i = 0; i < fromIndex; i++) {
            if (views.get(i) == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats null the same as an empty list.
     */
    public static boolean isEmpty(List targets) {
        return targets == null || targets.isEmpty();
    }
}
