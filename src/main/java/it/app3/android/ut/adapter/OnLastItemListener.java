/*
 * Callback that DtoAdapter invokes when it renders its final row.
 */
package it.app3.android.ut.adapter;

public interface OnLastItemListener {

  void onLastItemShown();

}
