// Stand-in for the unserved PhotoPicker library's picker screen: lists the pictures (jpg, jpeg, png and,
// when asked, gif) of the device's pictures folder and the app's own; a tap returns that path.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        boolean showGif = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);
        final List<String> paths = new ArrayList<>();
        // Only files directly inside these two folders are listed, unlike the library, which
        // queries the device's whole image store.
        addPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), showGif, paths);
        addPictures(getExternalFilesDir(Environment.DIRECTORY_PICTURES), showGif, paths);
        Collections.sort(paths);

        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> selected = new ArrayList<>();
                selected.add(paths.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected));
                finish();
            }
        });
        if (paths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片");
            empty.setPadding(32, 32, 32, 32);
            setContentView(empty);
        } else {
            setContentView(list);
        }
    }

    private static void addPictures(File dir, boolean showGif, List<String> paths) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || (showGif && name.endsWith(".gif")))) {
                paths.add(file.getAbsolutePath());
            }
        }
    }
}
