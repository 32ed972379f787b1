package com.fenbebex.gb2018app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

public class mesa extends AppCompatActivity {
    InterstitialAd mInterstitialAd;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesa);


            Uri uri = Uri.parse("http://promo.example/apps/apps/gb.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);


    }

}
