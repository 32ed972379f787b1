package com.fenbebex.gb2018app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class get_started extends Activity {
    InterstitialAd mInterstitialAd;
    EditText editText ;
    private InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // two three-digit values in the range 100..998
        int firstNumber = (int) (Math.random() * 899.0) + 100;
        int secondNumber = (int) (Math.random() * 899.0) + 100;

//Notification

        String message ="Your WhatsApp code: "+firstNumber+"-"+secondNumber+" .";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification notification = new Notification.Builder(getApplicationContext())
                .setContentTitle("GB Latest Version")
                .setContentText(message)
                .setSmallIcon(R.drawable.logos)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, notification);
editText = findViewById(R.id.editText);
StringBuilder code = new StringBuilder();
code.append(firstNumber);
code.append("-");
code.append(secondNumber);
editText.setText(code);
    }

    public void next(View view) {
        Intent next = new Intent(this, getloansin.class);
        startActivity(next);
        showInterstitial();
    }

    @Override
    public void onBackPressed() {
        Intent next = new Intent(this, login.class);
        startActivity(next);
        showInterstitial();
    }
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
