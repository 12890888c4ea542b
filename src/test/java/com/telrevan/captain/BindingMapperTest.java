/*
 * Robolectric test checking that each layout with a generated binding class inflates to that
 * class, and that the inflated root's tag maps back to the same class through
 * DataBindingUtil.bind. Layouts are enumerated by reflection over R.layout, and className turns
 * each layout name into the binding class name to look up.
 */
package com.telrevan.captain;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {

    /** Every layout of the mapper inflates to its binding class, and its root tag maps back to it. */
    @Test
    public void everyLayoutInflatesToItsBindingClass() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int count = 0;
        // R.layout's public fields are the layout ids, one per layout file, and each field name is
        // the layout name.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName("com.telrevan.captain.databinding." + className(name) + "Binding");
            } catch (ClassNotFoundException e) {
                // A layout without a generated binding class is skipped and not counted.
                continue;
            }
            // R fields are static, so no instance is passed.
            int id = field.getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertEquals(name, bindingClass, binding.getClass());
            View root = inflater.inflate(id, null, false);
            // The generated binding code reads this root tag, layout name plus "_0", to choose the
            // binding class in bind.
            assertEquals(name, "layout/" + name + "_0", root.getTag());
            assertEquals(name, bindingClass, DataBindingUtil.bind(root).getClass());
            count++;
        }
        // Counts only layouts that have a binding class, so adding or removing one changes the
        // expected total.
        assertEquals(41, count);
    }

    /**
     * Capitalises each underscore-separated part and joins them, e.g. "item_hot" gives "ItemHot".
     * Each part must be non-empty, since charAt(0) needs a character.
     */
    private static String className(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
