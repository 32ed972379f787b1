/*
 * Shows the activity_login layout; next, meant as a click handler taking the clicked view, starts
 * this package's get_started screen and keeps no state.
 */
package com.fenbebex.gb2018app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class login extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    public void next(View view) {
        Intent next = new Intent(this, get_started.class);
        startActivity(next);
    }
}
