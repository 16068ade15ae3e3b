/*
 * Offers a single-choice list of 倒计时 followed by every CompileType name, with the caller's current
 * text preselected, and returns the tapped name. start carries the title's text in under "text",
 * and the answer comes back under the same key.
 */
package com.example.a14409.countdownday.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.a14409.countdownday.entity.original.CompileType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists 倒计时 (all) and the categories; a tap answers RESULT_OK with the name under "text".
 */
public class CompileTypeChangeActivity extends AppCompatActivity {

    /** Opens the chooser for fragment's result; title's text is shown as the current choice. */
    public static void start(Fragment fragment, TextView title, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CompileTypeChangeActivity.class);
        intent.putExtra("text", title.getText().toString());
        // Started from the fragment so that the fragment's own onActivityResult receives
        // requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        // 倒计时 sits at position 0, so each category's position is its enum ordinal plus one.
        names.add("倒计时");
        for (CompileType t : CompileType.values()) {
            names.add(t.getName());
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(names.indexOf(getIntent().getStringExtra("text")), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // RESULT_OK is set only by a tap; leaving with back sends the caller no text.
            setResult(RESULT_OK, new Intent().putExtra("text", names.get(position)));
            finish();
        });
        setContentView(list);
    }
}
