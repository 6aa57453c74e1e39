/*
 * Wires MoreFragment's views for ButterKnife. bind looks up the title bar and the three
 * LinearLayout rows in source by id and stores them in the target's package-visible fields. It
 * also gives each row a click listener that forwards to target.onViewClicked. unbind clears the
 * same four fields, so it pairs with an earlier bind.
 */
package com.brabevel.word.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // or removed view breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<TitleBarView>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_yufa, "field 'mIdYufa' and method 'onViewClicked'");
    target.mIdYufa = finder.<LinearLayout>castView(view, R.id.id_yufa, "field 'mIdYufa'");
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_meiwen, "field 'mIdMeiwen' and method 'onViewClicked'");
    target.mIdMeiwen = finder.<LinearLayout>castView(view, R.id.id_meiwen, "field 'mIdMeiwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_juzi, "field 'mIdJuzi' and method 'onViewClicked'");
    target.mIdJuzi = finder.<LinearLayout>castView(view, R.id.id_juzi, "field 'mIdJuzi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdYufa = null;
    target.mIdMeiwen = null;
    target.mIdJuzi = null;
  }
}
