/*
 * Shows the main layout and stores the screen's density in dots per inch in a static field, which
 * the drawing view reads to scale its bitmap.
 */
package jp.raltarex.wuena.mykinjiofp7eng;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    static int ritsu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 画面表示設定の情報を取得
        DisplayMetrics objDisp = new DisplayMetrics();
        Display objDef = getWindowManager().getDefaultDisplay();
        objDef.getMetrics( objDisp );
        StringBuilder sb = new StringBuilder();
        sb.append( "densityDpi（ドット数／インチ）：" + String.valueOf( objDisp.densityDpi ) + "\n" );
        // This stays zero until onCreate runs, and the view treats zero as no scaling.
        ritsu=objDisp.densityDpi;

    }

}
