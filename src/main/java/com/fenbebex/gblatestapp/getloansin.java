/*
 * Shows the activity_getloansin layout; next, taking the clicked view as a click handler does,
 * opens this package's mesa screen with an explicit intent and keeps no state.
 */
package com.fenbebex.gblatestapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class getloansin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getloansin);
    }

    public void next(View view) {
        Intent next = new Intent(this, mesa.class);
        startActivity(next);
    }
}
