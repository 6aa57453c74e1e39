/*
 * Connects TypeFragment's view fields and click handling to an inflated layout. bind looks up each
 * required id in source, casts it to the field's type and stores it on target. It also gives the
 * start and stop buttons listeners that pass clicks to target.onViewClicked. unbind sets the same
 * seven fields back to null. ButterKnife dispatches here from TypeFragment's bind call in
 * onCreateView and its unbind call in onDestroyView.
 */
package com.brabevel.word.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class TypeFragment$$ViewBinder<T extends com.brabevel.word.Fragment.TypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from source;
    // the description string is used only for that message.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
    view = finder.findRequiredView(source, R.id.id_start, "field 'mIdStart' and method 'onViewClicked'");
    target.mIdStart = finder.castView(view, R.id.id_start, "field 'mIdStart'");
    // DebouncingOnClickListener filters rapid repeated taps before doClick runs; both buttons
    // share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_stop, "field 'mIdStop' and method 'onViewClicked'");
    target.mIdStop = finder.castView(view, R.id.id_stop, "field 'mIdStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_partone, "field 'mIdPartone'");
    target.mIdPartone = finder.castView(view, R.id.id_partone, "field 'mIdPartone'");
    view = finder.findRequiredView(source, R.id.id_gridview2, "field 'mIdGridview2'");
    target.mIdGridview2 = finder.castView(view, R.id.id_gridview2, "field 'mIdGridview2'");
    view = finder.findRequiredView(source, R.id.id_parttwo, "field 'mIdParttwo'");
    target.mIdParttwo = finder.castView(view, R.id.id_parttwo, "field 'mIdParttwo'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views being discarded.
    target.mIdTitleBar = null;
    target.mIdGridview = null;
    target.mIdStart = null;
    target.mIdStop = null;
    target.mIdPartone = null;
    target.mIdGridview2 = null;
    target.mIdParttwo = null;
  }
}
