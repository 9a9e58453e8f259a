package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment: a framework fragment whose lifecycle calls the
 * support library's obfuscated hooks (onCreate calls a(Bundle), onActivityCreated c(Bundle), ...).
 * The hooks do nothing here, so subclasses may override either the hook or the framework method.
 */
public class Fragment extends android.app.Fragment {
    /** The host activity, set on attach. */
    public Activity C;
    /** The manager holding this fragment. */
    public y B;
    /** The view made by onCreateView (null when there is none). */
    public View R;
    /** The arguments. */
    public Bundle q;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        C = activity;
        B = new y(getFragmentManager(), activity);
        q = getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        R = view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onResume() {
        super.onResume();
        m();
    }

    @Override
    public void onPause() {
        super.onPause();
        n();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        R = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        a();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d(outState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** onCreate hook. */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView hook: the fragment's view, or null for none. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated hook. */
    public void c(Bundle savedInstanceState) {
    }

    /** onStart hook. */
    public void c() {
    }

    /** onResume hook. */
    public void m() {
    }

    /** onPause hook. */
    public void n() {
    }

    /** onDestroy hook. */
    public void o() {
    }

    /** onDetach hook. */
    public void a() {
    }

    /** onSaveInstanceState hook. */
    public void d(Bundle outState) {
    }

    /** onPrepareOptionsMenu hook. */
    public void a(Menu menu) {
    }

    /** onOptionsItemSelected hook: true when the item was handled. */
    public boolean a(MenuItem item) {
        return false;
    }

    /** Sets the arguments. */
    public final void e(Bundle args) {
        setArguments(args);
        q = args;
    }

    public final Resources f() {
        return getResources();
    }

    /** The manager of this fragment's child fragments. */
    public final y g() {
        return new y(getChildFragmentManager(), getActivity());
    }

    public final void i() {
        setRetainInstance(true);
    }

    public final void j() {
        setHasOptionsMenu(true);
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }

    public final String a(int resId) {
        return getString(resId);
    }
}
