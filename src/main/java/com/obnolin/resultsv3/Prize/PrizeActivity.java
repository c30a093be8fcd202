/*
 * Each subclass passes its layout resource and title through the package-private constructor.
 * onCreate inflates that layout, sets the title, turns on the up arrow and hands the layout's
 * banner container to AdControl.
 */
package com.obnolin.resultsv3.Prize;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.obnolin.resultsv3.R;
import com.obnolin.resultsv3.Utilis.AdControl;

/**
 * Shows one game's prize table, written in its layout, framed like the past results screens.
 */
public class PrizeActivity extends AppCompatActivity {
    private final int layout;
    private final String title;

    PrizeActivity(int layout, String title) {
        this.layout = layout;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setTitle(title);
        // getSupportActionBar returns null when the activity's theme has no action bar, and this
        // call would then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // findViewById searches the layout set just above, so this line must stay after
        // setContentView.
        AdControl.setBanner(this, findViewById(R.id.banner_container));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen instead of starting a parent, so the user returns to
        // whichever screen launched it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
