package com.bratetra.music;

/**
 * Ids of the layouts' binding variables, in alphabetical order of their names, as the bindings'
 * notifyPropertyChanged calls use them.
 */
public class BR {
    /**
     * _all (0) notifies every variable. The other ids follow the names' sort order, so adding a
     * variable renumbers the ones after it.
     */
    public static final int _all = 0;
    public static final int album = 1;
    public static final int artist = 2;
    public static final int header = 3;
    public static final int item = 4;
    public static final int playlist = 5;
    public static final int section = 6;
    public static final int song = 7;
    public static final int viewModel = 8;
}
