/*
 * Stand-in for the maker's permission SDK: reports whether a permission is held.
 */
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isSuccess, String message);
}
