/*
 * Lists a fixed set of English quotes and lets the user share, copy or send a tapped quote through
 * a small dialog, while a native banner ad from the Facebook Audience Network SDK is loaded into a
 * container. onCreate wires the overflow menu, starts the ad load, builds the quote list and sets
 * the item listener. The tapped quote is held in selectedQuote, which the dialog's buttons read at
 * click time. loadNativeAd keeps the ad in a field so onDestroy can destroy it, and renderNativeAd
 * runs only from the ad listener once a load succeeds.
 */
package com.allerix.indicamharickeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ShareUtils;
import unnamed.QuotesAdapter;
import unnamed.Quote;

public class QuotesActivity extends BaseActivity {
    ImageView backButton;
    private ImageView moreOptions;
    private ListView listView;
    private QuotesAdapter adapter;
    /**
     * Set on each list tap before that tap's dialog is shown. The dialog's button handlers read
     * this field when clicked rather than holding the quote themselves.
     */
    private Quote selectedQuote;
    /**
     * Assigned by loadNativeAd during onCreate and destroyed in onDestroy.
     */
    private NativeBannerAd nativeAd;
    /**
     * Looked up once in onCreate and used by the dialog's copy button.
     */
    ClipboardManager clipboard;
    Activity activity;
    TextView headerText;

    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_quotes);

        activity = this;
        moreOptions = findViewById(R.id.more_opt);
        // Each tap builds a fresh PopupMenu anchored to the overflow icon and inflates the menu
        // again, so nothing carries over between taps.
        moreOptions.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                PopupMenu popup = new PopupMenu(QuotesActivity.this, moreOptions);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu1, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returning true marks the item as handled. Unknown ids return false, so
                        // the click is not consumed here.
                        switch (item.getItemId()) {

                            case R.id.share:
                                ShareUtils.shareApp(getApplicationContext());
                                return true;

                            // The store page address is built from this app's own package name at
                            // click time, so it always points at the running package.
                            case R.id.rate:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("http://play.google.com/store/apps/details?id="
                                                + getApplicationContext().getPackageName())));
                                return true;

                            // The privacy and more-apps targets come from string resources and are
                            // parsed as URIs only when tapped.
                            case R.id.privacy:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse(getResources().getString(R.string.privacy_policy))));
                                return true;
                            case R.id.more:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_app))));
                                return true;

                            default:
                                return false;
                        }

                    }
                });

                popup.show();
            }
        });

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // loadNativeAd only starts the request and returns. The ad view is added to this container
        // later, from the listener, if loading succeeds.
        loadNativeAd(findViewById(R.id.native_banner_ad_container),
                getString(R.string.fb_native));

        listView = findViewById(R.id.dialoglist);
        // Loaded from the app's assets by file name. createFromAsset throws if no asset has that
        // name.
        typeface = Typeface.createFromAsset(getAssets(), "POPPINS-SEMIBOLD.TTF");
        headerText = findViewById(R.id.header_text);
        headerText.setTypeface(typeface);
        backButton = findViewById(R.id.backbtn);
        backButton.setOnClickListener(new QuotesBackListener());

        // The quotes are hard-coded in display order. Embedded \n characters become line breaks
        // both in the list and in any text that is shared or copied.
        final ArrayList<Quote> lst = new ArrayList<>();

        lst.add(new Quote("If you want to enjoy Life is long but if you want\nto achieve something think life is very short…."));
        lst.add(new Quote("Silence is the best answer to a FOOL."));
        lst.add(new Quote("Real life is Very boring and problematic.,,That why I love the edited version of it…??"));
        lst.add(new Quote("Love the life Which you live, and live the life you love…??"));
        lst.add(new Quote("Enjoy your own life without_ comparing it with that of others life….!!"));
        lst.add(new Quote("People who tolerate me on the daily basis! are real heroes in my eye."));
        lst.add(new Quote("In life Success always hugs you in private Place… but failure always slaps you in the public..!!!"));
        lst.add(new Quote("What people say to your face is not a problem. The problem is what they say behind your back."));
        lst.add(new Quote("The ones who are crazy enough to think that they can change the world are the ones who do.\n"));
        lst.add(new Quote("WIFE & INSULT Are Somewhat Similar, They Always Look Good,IF IT IS NOT YOURS!.. "));
        lst.add(new Quote("In Love Story, Mom Agrees And Dad Disagrees? It’s Because Mom Knows What Love Is… And Dad Knows What Boys Are.."));
        lst.add(new Quote("I have no time to hate people… who hate me… because, I’m always busy in loving people, who love me..."));
        lst.add(new Quote("True Love = No doubts + No jealousy + No worries then life is good"));
        lst.add(new Quote("Always Love your GF from your Heart, not from your mood or Mind."));
        lst.add(new Quote("The most painful Moment are those which were never said and never explained…."));
        lst.add(new Quote("Success is going from failure to failure without losing your enthusiasm."));
        lst.add(new Quote("Without you, I am nothing. With you, I am something. Together we are Everything."));
        lst.add(new Quote("Someone asked me, how’s life? I just smiled and replied, she’s fine."));
        lst.add(new Quote("Everyone Says You Only Fall In Love Once, But That’s Not True, Because Everytime I See You, I Fall In Love All Over Again."));
        lst.add(new Quote("Always smiling, because your smile is a reason for many others to smile…Smile please…!!."));
        lst.add(new Quote("Most emotional moment in a boys life, When a girl says, Can you give me your number."));
        lst.add(new Quote("Love Doesn’T Make The World Go Around. Love Is What Makes The Ride Worthwhile."));
        lst.add(new Quote("Love Is A Strange Thing. It Can Make Weakest Person Strong & Strongest Person Weak."));
        lst.add(new Quote("Thinking Of You Keeps Me Awake, Dreaming Of You Keeps Me Asleep & Being With You Keeps Me Alive. Love You."));
        lst.add(new Quote(" Love Is Great & Possible, Always, But Its Very Rare To Have The Feeling That ” I Want To Be With This Person Forever. “"));
        lst.add(new Quote("Everyone says u fall in love only ones, but i fall daily with the same person."));
        lst.add(new Quote("Darkness cannot drive out darkness; only light can do that. Hate cannot drive out hate; only love can do that."));
        lst.add(new Quote("Falling in love is like the rain .. It’s unpredictable"));
        lst.add(new Quote(" Remember Anyone Can Love You When The Sun Is Shining. In The Storms Is Where You Learn Who Truly Cares For You."));
        lst.add(new Quote("Some people are just so FAKE that if you look properly at the\nback of their neck, you’ll find a tag saying “MADE IN CHINA” 😀!"));
        lst.add(new Quote("When someone says: you are UGLY TELL them\noh sorry I was trying to look like you"));
        lst.add(new Quote("You will find a girl prettier than me, smarter than me,\nand funnier than me, but you will never find a girl just like me."));
        lst.add(new Quote("People who have High And Unnecessary attitude,\ndeserves the Standing Ovation of my Tallest Finger."));
        lst.add(new Quote("Keep love in your heart. A life without it is like a sunless garden when the flowers are dead.."));
        lst.add(new Quote(" Go for someone who is not only proud to have you but will also take every risk just to be with you."));
        lst.add(new Quote(" Love is an ocean of emotions entirely surrounded by expenses."));
        lst.add(new Quote("Dream about me, Trust me, Hold me always, Love me forever!"));
        lst.add(new Quote("Remember one thing, you might be a PLAYER. But i am the GAME."));
        lst.add(new Quote("Everyone has an annoying friend. If you don’t have one, it’s probably you."));
        lst.add(new Quote("Single is not a status. It is a word that best describes a person\nwho is strong enough to live and enjoy life without depending on others!!!."));
        lst.add(new Quote("I can’t clean my room because I get distracted by the cool stuff I find.."));
        lst.add(new Quote("Love is the strongest force the world possesses, yet it is the humblest imaginable."));


        // Item positions in the ListView follow the order of lst, so tapping row 0 picks the first
        // quote added above.
        adapter = new QuotesAdapter(this, lst);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem(position) resolves the tap to a quote. It is stored in the field so the
                // button handlers below can read it.
                selectedQuote = adapter.getItem(position);
                Log.w("msg", " MovieAddAdd item " + selectedQuote);

                // A new dialog is built for every tap. setCancelable(true) also lets the back key
                // dismiss it.
                final Dialog dialog = new Dialog(QuotesActivity.this);
                // The no-title feature has to be requested before setContentView, since Android
                // rejects feature requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.share_dialog);
                dialog.setCancelable(true);

                ImageView close = dialog.findViewById(R.id.iv_close);
                ImageView whatsapp = dialog.findViewById(R.id.btn_whatsapp);
                ImageView share = dialog.findViewById(R.id.btn_share_dialog);
                ImageView copy = dialog.findViewById(R.id.btn_copy_dialog);

                whatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getLaunchIntentForPackage returns null when the named package is not
                        // installed or has no launchable entry. The null check chooses between
                        // sending the text straight to that package and opening its store listing
                        // through a market URI.
                        if (getPackageManager()
                                .getLaunchIntentForPackage("com.whatsapp") != null) {
                            Intent i = new Intent();

                            i.setAction(Intent.ACTION_SEND);
                            // setPackage limits the send to activities in that one package instead
                            // of every app that accepts text/plain.
                            i.setPackage("com.whatsapp");
                            i.putExtra(Intent.EXTRA_TEXT,selectedQuote.getText());
                            i.setType("text/plain");
                            startActivity(i);
                            dialog.dismiss();
                        } else {

                            Intent i = new Intent(Intent.ACTION_VIEW);
                            // The new-task flag starts the store screen in its own task.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse("market://details?id=com.whatsapp"));
                            startActivity(i);
                            dialog.dismiss();
                        }
                    }
                });

                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The first argument is only a label for the clip. The quote text is what
                        // goes on the clipboard, as plain text.
                        ClipData clip = ClipData.newPlainText("simple text", selectedQuote.getText());
                        clipboard.setPrimaryClip(clip);
                        dialog.dismiss();
                    }
                });

                share.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // Unlike the direct-send button, no package is set here, so the system
                        // resolves any app that accepts text/plain. A chooser appears when several
                        // apps match.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,selectedQuote.getText());
                        startActivity(sendIntent);
                        dialog.dismiss();

                    }
                });

                // Each dialog gets its own close listener holding that dialog, because each tap
                // creates a separate dialog.
                close.setOnClickListener(new QuotesDialogCloseListener(dialog));

                dialog.show();
            }
        });

    }

    /**
     * Holds the one dialog it should dismiss, so the listener needs no link to the activity's
     * other state.
     */
    class QuotesDialogCloseListener implements View.OnClickListener {
        final Dialog dialog;

        QuotesDialogCloseListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Routes the header back icon through onBackPressed so that it behaves like the system back
     * key.
     */
    class QuotesBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the ad created in loadNativeAd before the activity goes away.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    /*  Facebook Native Ad   */

    public void loadNativeAd(final RelativeLayout container, String placementId) {
        // The final local copy lets the anonymous listener below compare the loaded ad against
        // this exact request.
        final NativeBannerAd nativeAd = new NativeBannerAd(this, placementId);
        // Kept so that onDestroy can destroy it.
        this.nativeAd = nativeAd;
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("msg", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Failure is only logged. Nothing is added to the container.
                Log.e("msg", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("msg", "Native ad is loaded and ready to be displayed!");
                // Callbacks for any ad other than the one created in this call are ignored, so
                // only this request is rendered into the container.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                renderNativeAd(nativeAd, container);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("msg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("msg", "Native ad impression logged!");
            }
        });
        // Starts the asynchronous load. The listener is set first so it receives the result.
        nativeAd.loadAd();

    }


    private void renderNativeAd(NativeBannerAd ad, RelativeLayout container) {
        // Drops any views previously registered for this ad before new ones are inflated and
        // registered below.
        ad.unregisterView();
        // The container is passed as the parent so the layout params resolve, but attachToRoot is
        // false. The view is added explicitly on the next line.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner, container, false);
        container.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, ad, true);
        // Index 0 puts the ad-choices view ahead of any child already in its container.
        adChoicesContainer.addView(adChoicesView, 0);


        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable. The icon view
        // is passed to registerViewForInteraction as a separate argument.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

}
