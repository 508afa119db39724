/*
 * Runs a sound-sequence puzzle. Five buttons each play a clip, replacing any clip still playing,
 * and append a fixed code to cont. The sixth button checks the recorded codes: if the first six
 * match the expected sequence it opens Exito, otherwise a toast is shown and cont is emptied so
 * the player starts over. A banner ad is loaded when the screen is created.
 */
package com.app.ppapbuttons.ppapbuttons;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Game extends AppCompatActivity {


    private MediaPlayer mp;
    private Button apple, pen, pina, ughapple, ughpina, fin;
    /**
     * Button codes in press order are apple 1, pen 2, ugh-apple 3, pineapple 4 and ugh-pineapple
     * 5; the list only grows until a failed check clears it.
     */
    private List<Integer> cont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);

        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        cont = new ArrayList<Integer>();

        apple = findViewById(R.id.button);
        pen = findViewById(R.id.button2);
        pina = findViewById(R.id.button3);
        ughapple = findViewById(R.id.button4);
        ughpina = findViewById(R.id.button5);
        fin = findViewById(R.id.button6);

        apple.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Releases the previous clip first so only one player is held at a time; every
                // sound handler below follows the same pattern.
                if(mp != null) mp.release();
                mp = MediaPlayer.create(Game.this, R.raw.apple);
                mp.start();
                cont.add(1);
            }
        });

        pen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(mp != null) mp.release();
                mp = MediaPlayer.create(Game.this, R.raw.pen);
                mp.start();
                cont.add(2);
            }
        });

        pina.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(mp != null) mp.release();
                mp = MediaPlayer.create(Game.this, R.raw.pineapple);
                mp.start();
                // Pineapple records 4 and ugh-apple records 3, so the codes do not follow the
                // button order.
                cont.add(4);
            }
        });

        ughapple.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(mp != null) mp.release();
                mp = MediaPlayer.create(Game.this, R.raw.ughapple);
                mp.start();
                cont.add(3);
            }
        });

        ughpina.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(mp != null) mp.release();
                mp = MediaPlayer.create(Game.this, R.raw.ughpineapple);
                mp.start();
                cont.add(5);
            }
        });

        fin.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                if(compruebaCont(cont)){
                    Intent i = new Intent(Game.this, Exito.class);
                    startActivity(i);
                }else{
                    // Clearing only on failure means a wrong attempt discards every press so far,
                    // while on success the list is kept as it is.
                    cont.clear();
                }

            }
        });

    }

    // Expected order: pen, apple, ugh-apple, pen, pineapple, ugh-pineapple
    private Boolean compruebaCont(List<Integer> l){
        Boolean res = false;
        if(Vacio(l)){
            Toast.makeText(getApplicationContext(),"Wrong sequence, try again!", Toast.LENGTH_LONG).show();
            res = false;
        }else{
            // Only the first six entries are compared, so extra presses after a correct run still
            // pass; for example [2,1,3,2,4,5,1] returns true, while [1,2,3,2,4,5] fails at index
            // 0.
            if( l.size() >= 6 && (l.get(0).equals(2)) && (l.get(1).equals(1)) && (l.get(2).equals(3)) && (l.get(3).equals(2)) && (l.get(4).equals(4)) && (l.get(5).equals(5))) {
               res =  true;
            }else{
                Toast.makeText(getApplicationContext(),"Wrong sequence, try again!", Toast.LENGTH_LONG).show();
            }
        }
        return res;
    }

    /**
     * Treats a list as empty when it has no items or holds any null item; the loop checks every
     * entry, but one null is enough to return true.
     */
    private Boolean Vacio(List<Integer> l){
        Boolean res = false;
        if(l.size() == 0){
            res = true;
        }else{
            for(int i = 0; i < l.size(); i++){
                if(l.get(i) == null){
                    res = true;
                }
            }
        }
        return res;
    }
}
