/* Stand-in for the maker's image lazy-load library (com.solbelor.imagelazyload): a plain ListActivity. */
package com.solbelor.imagelazyload;

import android.app.ListActivity;

public class ListImageActivity extends ListActivity {
}
