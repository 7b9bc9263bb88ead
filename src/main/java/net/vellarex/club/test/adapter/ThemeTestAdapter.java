/*
 * Empty subclass of CommonAdapter that adds no fields or methods.
 */
package net.vellarex.club.test.adapter;

import net.kd.appcommon.adapter.CommonAdapter;

public class ThemeTestAdapter extends CommonAdapter {

}
