package com.obnolin.resultsv3.Utilis;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obnolin.resultsv3.R;

/**
 * Tells the user that a new version must be installed and opens its store page, named by the
 * packagename extra.
 */
public class updateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
    }

    public void update(final View view) {
        String package_name = getIntent().getStringExtra("packagename");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
    }
}
