// Stand-in for the unserved MPAndroidChart library: a list of entries with its colours (labels are not drawn).
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet<E extends Entry> {

    private final List<E> entries;
    private int[] colors = {0xFF8CEAFF};

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
    }

    public List<E> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    /** Values are not drawn in this stand-in. */
    public void setDrawValues(boolean enabled) {
    }
}
