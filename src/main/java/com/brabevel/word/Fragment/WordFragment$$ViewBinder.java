/*
 * Connects WordFragment's annotated fields to the views of its inflated layout and sends clicks on
 * the six filter buttons to its onViewClicked. bind looks up each id, casts the view into the
 * matching field and gives each clickable view a DebouncingOnClickListener. unbind clears the same
 * eight fields. The fragment reaches these through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.brabevel.word.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class WordFragment$$ViewBinder<T extends WordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id. The text
    // names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_primary, "field 'mIdPrimary' and method 'onViewClicked'");
    target.mIdPrimary = finder.castView(view, R.id.id_primary, "field 'mIdPrimary'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // dispatching. Each listener passes its own view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_junior, "field 'mIdJunior' and method 'onViewClicked'");
    target.mIdJunior = finder.castView(view, R.id.id_junior, "field 'mIdJunior'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_senior, "field 'mIdSenior' and method 'onViewClicked'");
    target.mIdSenior = finder.castView(view, R.id.id_senior, "field 'mIdSenior'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_gaokao, "field 'mIdGaokao' and method 'onViewClicked'");
    target.mIdGaokao = finder.castView(view, R.id.id_gaokao, "field 'mIdGaokao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_siliuji, "field 'mIdSiliuji' and method 'onViewClicked'");
    target.mIdSiliuji = finder.castView(view, R.id.id_siliuji, "field 'mIdSiliuji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid gets no listener here, because MyAdapter attaches click handling to each cell.
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
    view = finder.findRequiredView(source, R.id.id_all, "field 'mIdAll' and method 'onViewClicked'");
    target.mIdAll = finder.castView(view, R.id.id_all, "field 'mIdAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the destroyed views be released. Listeners already set on those views
   * are left in place.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdPrimary = null;
    target.mIdJunior = null;
    target.mIdSenior = null;
    target.mIdGaokao = null;
    target.mIdSiliuji = null;
    target.mIdGridview = null;
    target.mIdAll = null;
  }
}
