/*
 * Makes every lifecycle callback it overrides final and forwards each to an overridable hook, so
 * subclasses change behaviour only through the hooks. Attach goes through v, which passes the
 * activity to u. Creation refreshes m from the arguments, the view comes from x, and resume and
 * pause record a state number in g. The visibility hint goes through N, which keeps a copy. The
 * default attach, resume and detach hooks all set J.
 */
package g0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose lifecycle calls reach the project's hooks: w onCreate, x onCreateView, G onViewCreated,
 * C onResume, A onDetach, v / u onAttach, N the user-visible hint.
 */
public abstract class q_2 extends Fragment {
    /** Set by a hook that has done its part. */
    public boolean J;
    /** The arguments. */
    public Bundle m;
    /** The user-visible hint. */
    public boolean N = true;
    /** The lifecycle state; 7 while resumed. */
    public int g;

    /**
     * Sets the framework arguments and the local copy together, so m is current even before
     * onCreate refreshes it.
     */
    public final void M(Bundle args) {
        setArguments(args);
        m = args;
    }

    /**
     * Delegates to isAdded, which is true while the fragment is attached to an activity.
     */
    public final boolean o() {
        return isAdded();
    }

    public final boolean r() {
        return isVisible();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        v(context);
    }

    /**
     * Calls u only while getActivity is non-null; an override that skips super loses the u call.
     */
    public void v(Context context) {
        Activity activity = getActivity();
        if (activity != null) {
            u(activity);
        }
    }

    public void u(Activity activity) {
        J = true;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w(savedInstanceState);
    }

    /**
     * Replaces m with the framework arguments, so the value given to M is the one seen after
     * creation.
     */
    public void w(Bundle savedInstanceState) {
        m = getArguments();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return x(inflater, container);
    }

    /**
     * A null view means the fragment has no UI, and the framework then skips onViewCreated, so G
     * never runs.
     */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        G(view);
    }

    public void G(View view) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set after super.onResume and before the C hook, so C already sees 7.
        g = 7;
        C();
    }

    public void C() {
        J = true;
    }

    @Override
    public final void onPause() {
        // Set before super.onPause, so g reads 5 as the pause begins.
        g = 5;
        super.onPause();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        A();
    }

    public void A() {
        J = true;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Every hint change goes through N; an override of N must call super to keep the framework
        // hint and the N field in step.
        N(isVisibleToUser);
    }

    public void N(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        N = isVisibleToUser;
    }
}
