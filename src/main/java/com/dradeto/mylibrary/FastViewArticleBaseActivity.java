package com.dradeto.mylibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Article viewer that opens the guide list for a result and then scrolls to the returned anchor,
 * reloading the page when another file was picked.
 */
public class FastViewArticleBaseActivity extends ViewArticleBaseActivity {
    /**
     * Subclasses check this same code in their onActivityResult, so both sides must use this
     * field.
     */
    public static int LIST_VIEW_GUIDE_ACTIVITY_REQUEST_CODE = 100;
    public Class mCalledListViewGuidActivityClass = null;
    private String savedAnchor = "";
    private final String  mLastViewedFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sPref.setFastListViewActivityCallFirstTime();

        setFirstRunGotoAnchor();    // for scrolling page
        setFirstRunWebView(); // !!! эта функция должна быть обязательно после setFirstRunGotoAnchor();


        if (sPref.isThemeWasChanged() == false) {

            // The list opens automatically, after a 1 s delay, only while the flag is set. When it
            // is clear, it is set again so the next start opens the list. onActivityResult clears
            // it before recreate(), so the reloaded article is not covered by the list.
            if(sPref.isCallFastListViewGuideActivity()){
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Do something after 1s = 1000ms
                        callFastListViewGuideActivity();
                    }
                }, 1000);
            }
            else {
                sPref.setIsCallFastListViewGuideActivity(true);
            }
        }
        else {
            // вернуться к анкеру
            setAnchor(savedAnchor );
            // после смены показать страницу плавно прокрутить к сохраненному анкору

            gotoAnchor();

            // Reset so that later starts take the normal path above.
            sPref.setThemeWasChanged(false);
        }
    }


    public void callFastListViewGuideActivity(){
        Intent intent = new Intent();
        intent.setClass(FastViewArticleBaseActivity.this, getCalledListViewGuidActivityClass());
        startActivityForResult(intent, LIST_VIEW_GUIDE_ACTIVITY_REQUEST_CODE);
    }


    public void setCalledListViewGuidActivityClass(Class calledListViewGuidActivityClass){
        this.mCalledListViewGuidActivityClass = calledListViewGuidActivityClass;
    }


    /**
     * MainActivity overrides this method, so there the field set above is never read; otherwise it
     * stays null until the setter is called.
     */
    public Class getCalledListViewGuidActivityClass(){
        return mCalledListViewGuidActivityClass;
    }


    @Override
    public void onBackPressed() {

        // Back first walks the WebView history. isWasGoBack records that history was used, so
        // leaving its last page asks before opening the contents. Without history the contents
        // open at once.
        if(myWebView.canGoBack()){
            isWasGoBack = true;
            myWebView.goBack();
        }
        else{
            if(isWasGoBack) {
                isWasGoBack = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Задаем название AlertDialog
                builder.setTitle("")
                        .setCancelable(false)
                        .setMessage("Выйти в оглавление?")

                        // заголовок кнопки 1
                        .setPositiveButton("Да", new DialogInterface.OnClickListener() {
                            //обработчик для действия при нажатии кнопки 1
                            public void onClick(DialogInterface dialog, int id) {

                                callFastListViewGuideActivity();

                                // обработчик для действия при нажатии кнопки 1
                                dialog.dismiss();
                            }
                        })

                        // заголовок кнопки 2
                        .setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                            //обработчик для действия при нажатии кнопки 2
                            public void onClick(DialogInterface dialog, int id) {
                                // обработчик для действия при нажатии кнопки 2
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
            else {
                callFastListViewGuideActivity();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK replies to the guide-list request are handled. The list returns the
        // anchor as "href" and the file name as "viewedFile".
        if (resultCode == RESULT_OK && requestCode == LIST_VIEW_GUIDE_ACTIVITY_REQUEST_CODE) {

            // Scroll tracking is reset so that the jump to the new anchor starts fresh.
            maxScrollY = START_MAX_SCROLL_Y_POSITION;

            keyForStopScrolling = 0;
            // все равно обязательно запускаем setFirstRunGotoAnchor() и setAnchor(anchor);
            String anchor = data.getStringExtra("href");
            String newViewedFile = data.getStringExtra("viewedFile");

            setAnchor(anchor);

            // The anchor is kept in the field and in the preferences before recreate(), so the
            // recreated activity can scroll back to it under the new theme.
            if(sPref.isThemeWasChanged()){
                //сохраняем anchor
                savedAnchor = anchor;
                setTheme(sPref.getCurrentNoActionBarTheme());
                setFirstRunGotoAnchor();
                sPref.setCurrentAnchor(anchor);
                recreate();
            }

            String currentUrl = myWebView.getUrl();
            String currentViewedFile = currentUrl.substring(24, currentUrl.indexOf("."));

            // A different file is loaded and the activity recreated. The same file only needs a
            // scroll to the anchor.
            if(currentViewedFile.equals(newViewedFile) == false){   // если просмотренные файлы не совпадают

                getUrlHtmlFileFromRawWithExtension(newViewedFile);

                sPref.setIsCallFastListViewGuideActivity(false);    // чтобы при загрузке просмотренной статьи FastListViewGuideActivty не вызвался.
                setFirstRunGotoAnchor();    // для прокрутки страницы к созраненному anchor'у
                sPref.setCurrentAnchor(anchor);
                recreate();

                //если мы в теле данной активити конкретно и здесь, значит надо подгрузить новую html страницу

            }
            else{       // в анчор скрипт обычный запускаем
                gotoAnchor();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
