/*
 * Hosts five fragments in one frame layout and swaps among them as bottom navigation items are
 * picked. The fragments are built once in setMenu and reused, so each switch re-attaches the same
 * instance. Selecting the word item at the end of setMenu shows the first fragment at startup.
 */
package com.brabevel.word.MyActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.word.Fragment.MemoryFragment;
import com.brabevel.word.Fragment.MoreFragment;
import com.brabevel.word.Fragment.StoreFragment;
import com.brabevel.word.Fragment.TypeFragment;
import com.brabevel.word.Fragment.WordFragment;
import com.brabevel.word.R;

public class MainActivity extends AppCompatActivity {

    @Bind(R.id.id_main_framelayout)
    FrameLayout mIdMainFramelayout;
    @Bind(R.id.navigation)
    BottomNavigationView mNavigation;

    private WordFragment wordFragment;
    private MemoryFragment memoryFragment;
    private StoreFragment storeFragment;
    private TypeFragment typeFragment;
    private MoreFragment moreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setMenu();
    }

    //设置点击
    private void setMenu() {
        // Each fragment gets this activity through its constructor and is kept in a field for the
        // activity's life.
        wordFragment = new WordFragment(this);
        memoryFragment = new MemoryFragment(this);
        storeFragment = new StoreFragment(this);
        typeFragment = new TypeFragment(this);
        moreFragment = new MoreFragment(this);


        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The id_more item shows typeFragment and the id_my item shows moreFragment; an id
                // matching no case changes nothing in the frame.
                switch (item.getItemId()) {
                    case R.id.id_word:
                        // commitAllowingStateLoss does not throw when the activity's state is
                        // already saved, but such a change can be lost if the activity is later
                        // restored.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, wordFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_memory:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, memoryFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_store:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, storeFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_more:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, typeFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_my:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, moreFragment)
                                .commitAllowingStateLoss();
                        break;
                }
                // Returning true for every id, matched or not, makes the view mark the tapped item
                // as selected.
                return true;
            }
        });
        // Must come after the listener is set: selecting an item in code invokes that listener,
        // which puts wordFragment into the frame; without this the frame starts empty.
        mNavigation.setSelectedItemId(R.id.id_word);//默认
    }
}
