/*
 * Hosts four fragments in a ViewPager2 whose pages change only through the bottom navigation bar,
 * since swiping is turned off. initActivity styles the system bars and the navigation background,
 * then checks one permission: if it is granted it extends the shared PathHolder path, and if not
 * it opens a dialog that requests it. It may then show two bottom sheets whose texts, image,
 * visibility and links all come from the static FirstActivity.config map. The static open and
 * dismiss helpers are the click handlers for those sheets. Back presses either step back in the
 * third page's web view or need a second press within two seconds to close the task.
 */
package com.app.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.app.ayrjk.adapter.ViewPager2Adapter;
import com.app.ayrjk.base.BaseActivity;
import com.app.ayrjk.databinding.ActivityMainBinding;
import com.app.ayrjk.databinding.DialogInformBinding;
import com.app.ayrjk.databinding.DialogPermissionBinding;
import com.app.music.fragment.FourFragment;
import com.app.music.fragment.OneFragment;
import com.app.music.fragment.ThreeFragment;
import com.app.music.fragment.TwoFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionState;
import permission.PermissionSupport;


import utils.PathHolder;
import utils.UiUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
   
   // Decodes an obfuscated hex string; each byte is chained with the previous decoded byte
   public static String stringDecrypt(String hexKey, int originalKey){
      try {
         // Each output byte takes two input characters, so the length is halved; an odd trailing
         // character is dropped by the integer division.
         int len = hexKey.length()/2;
         char[] chars = hexKey.toCharArray();
         byte[] data = new byte[len];
         for (int i = 0; i < len; i++){
            int index = i*2;
            // The high nibble is shifted into the top four bits and then ORed with the low nibble.
            // For example, indexes 2 and 5 give (2 << 4) | 5 = 37.
            int hi = "".indexOf(chars[index]) << 4;
            int lo = "".indexOf(chars[index+1]);
            int value = hi | lo;
            data[i] = (byte)value;
         }

         // The per-call key comes from the caller's argument. Every call in this class passes 9,
         // which gives 9 ^ 80 = 89.
         byte decryptionKey = (byte)(originalKey ^ 80);
         // The first byte uses its own fixed XOR and never the derived key, because it has no
         // previous byte to chain with.
         data[0] = (byte)(data[0] ^ 58);
         for (int i = 1; i < len; i++){
            // data[i-1] has already been decoded at this point, so each byte depends on the plain
            // value before it. The loop must therefore run left to right, and one bad byte
            // corrupts everything after it.
            data[i] = (byte)(data[i] ^ decryptionKey ^ data[i-1]);
         }
   
         // Any exception along the way, such as a bad index or an unsupported charset name, is
         // printed and turned into an empty result, so callers never see a throw.
         return new String(data, "");
      } catch (Exception e){
         e.printStackTrace();
         return "";
      }
   }
   
   /**
    * The order here fixes the page indexes: onNavItemSelected maps menu items to positions 0 to 3,
    * and onBackPressed casts position 2 to ThreeFragment.
    */
   private List<Fragment> fragments = new ArrayList<>();
   private List<String> titles = new ArrayList<>();
   /**
    * Holds the time of the last back press that showed the exit toast. Because it starts at 0, the
    * first press always counts as more than two seconds later and shows the toast.
    */
   private long firstTime = 0;
   
   @Override
   public void initActivity(Bundle savedInstanceState){
      // The settings below only take effect when init() is called at the end of the chain.
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.transparentNavigationBar();
      immersionBar.navigationBarColor(com.app.main.R.color.bg_color);
      immersionBar.transparentStatusBar();
      immersionBar.statusBarDarkFont(false);
      // 33 = night mode with the normal UI type
      immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
      immersionBar.init();
      
      // Builds the navigation bar background: white fill, 16dp elevation, and rounded top corners.
      // It is then applied with ViewCompat so that it works across API levels.
      MaterialShapeDrawable drawable = new MaterialShapeDrawable();
      drawable.setElevation(UiUtils.dp2px(context, 16));
      drawable.setShadowColor(0xFFFFFF);
      drawable.setFillColor(ColorStateList.valueOf(0xFFFFFFFF));
      drawable.setShadowCompatRotation(0);
      drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
      drawable.initializeElevationOverlay(context);
      // Rounded top corners, square bottom corners
      ShapeAppearanceModel shapeAppearanceModel = drawable.getShapeAppearanceModel().toBuilder()
          .setTopLeftCorner(CornerFamily.ROUNDED, UiUtils.dp2px(context, 24))
          .setTopRightCorner(CornerFamily.ROUNDED, UiUtils.dp2px(context, 24))
          .setBottomLeftCorner(CornerFamily.ROUNDED, UiUtils.dp2px(context, 0))
          .setBottomRightCorner(CornerFamily.ROUNDED, UiUtils.dp2px(context, 0))
          .build();
      drawable.setShapeAppearanceModel(shapeAppearanceModel);
      
      ViewCompat.setBackground(binding.navigation, drawable);
      
      OneFragment one = new OneFragment();
      TwoFragment two = new TwoFragment();
      ThreeFragment three = new ThreeFragment();
      FourFragment four = new FourFragment();

      fragments.add(one);
      fragments.add(two);
      fragments.add(three);
      fragments.add(four);
      
      ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);

      // A limit equal to the page count, here 4, keeps every page created, so switching tabs never
      // recreates a fragment or loses its state.
      binding.viewpager.setOffscreenPageLimit(fragments.size());
      binding.viewpager.setAdapter(adapter);

      // 禁用滑动
      binding.viewpager.setUserInputEnabled(false);

      // Navigation is the only way to change pages, because user input on the pager is disabled
      // just above.
      binding.navigation.setOnItemSelectedListener(this::onNavItemSelected);
      
      // If the permission is missing, the path setup is postponed to onGranted in
      // requestPermissionFromDialog, which appends the same segments.
      if(!PermissionState.isGranted(this, PermissionSupport.asArrayList(new String[]{stringDecrypt("", 9)}))){
         getPermission();
      }else{
         // Each call reads the current shared path and appends to it, so the four appends build on
         // one another in order, and running this block again would lengthen the path again.
         PathHolder.setPath(PathHolder.getPath() +
             stringDecrypt("", 9) + getString(R.string.app_name) + stringDecrypt("", 9)
         );
         PathHolder.setPath(PathHolder.getPath() +
             stringDecrypt("", 9) + getString(R.string.app_name) + stringDecrypt("", 9)
         );
         PathHolder.setPath(PathHolder.getPath() +
             stringDecrypt("", 9) + getString(R.string.app_name) + stringDecrypt("", 9)
         );
         PathHolder.setPath(PathHolder.getPath() +
             stringDecrypt("", 9) + getString(R.string.app_name) + stringDecrypt("", 9)
         );
      }
   
      // String.valueOf turns a missing key into the text "null", which is not empty, so an absent
      // entry still opens this sheet.
      if(!TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))))){
         DialogInformBinding sheetBinding = DialogInformBinding.inflate(LayoutInflater.from(context));
         BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, com.app.main.R.style.BaseBottomSheetDialog);
         mBottomSheetDialog.setContentView(sheetBinding.getRoot());
         // Work on the sheet container is done in the show listener because the
         // design_bottom_sheet view exists only once the dialog is shown. requireNonNull fails
         // fast if it is not there.
         mBottomSheetDialog.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = (FrameLayout) mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            Objects.requireNonNull(bottomSheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback(){
               @Override
               public void onStateChanged(@NonNull View bottomSheet, int newState){
               
               }
            
               @Override
               public void onSlide(@NonNull View bottomSheet, float slideOffset){
                  ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) sheetBinding.line.getLayoutParams();
                  // The handle width follows the drag offset. At offset 1 it is 40 × 2 = 80dp, at
                  // 0 it is 40dp, and at -1 it is 0dp.
                  params.width = UiUtils.dp2px(context, 40 * ((slideOffset + 1)));
                  sheetBinding.line.setLayoutParams(params);
               }
            });
         });
         // The window animation and corner radius are applied after show(), once the dialog's
         // window and content are in place.
         mBottomSheetDialog.show();
         mBottomSheetDialog.getWindow().setWindowAnimations(com.app.main.R.style.BottomSheetAnimationStyle);
         UiUtils.setCornerRadius(context, sheetBinding.getRoot(), 24, 24, 0, 0);
         sheetBinding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.button1.setOnClickListener(v -> mBottomSheetDialog.dismiss());
         sheetBinding.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.button2.setOnClickListener(v -> mBottomSheetDialog.dismiss());
         sheetBinding.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.button3.setOnClickListener(v -> mBottomSheetDialog.dismiss());
         // A button stays visible only when its config text is non-empty. The same "null" rule as
         // the outer check applies to missing keys.
         if(TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))))){
            sheetBinding.button1.setVisibility(View.GONE);
         }
         if(TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))))){
            sheetBinding.button2.setVisibility(View.GONE);
         }
         if(TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))))){
            sheetBinding.button3.setVisibility(View.GONE);
         }
         // The first two buttons open the config URL and close the sheet only if that fails. The
         // third button opens a link through UiUtils and leaves the sheet open.
         sheetBinding.button1.setOnClickListener(v -> openConfigUrl(this, mBottomSheetDialog, v));
         sheetBinding.button2.setOnClickListener(v -> openConfigUrl(this, mBottomSheetDialog, v));
         sheetBinding.button3.setOnClickListener(v -> openConfigLink(this, v));
         /*
          * 图片加载显示
          */
         RequestBuilder<android.graphics.drawable.Drawable> requestOptions = Glide.with(context)
             .load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         // The image URL comes from config. The request is center-cropped at its original size
         // with immediate priority, and it passes through WebSocketFrameUtil.applyTransform before
         // being loaded into the sheet's image view.
         WebSocketFrameUtil.applyTransform(300, true, (RequestBuilder) requestOptions
             .downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(new CenterCrop())
             .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
             .priority(Priority.IMMEDIATE))
             .into(sheetBinding.image);
      }
   
      // Shows a second sheet whenever the config value differs from the installed versionName. If
      // getVersionName returns null, equals is false, so the sheet is shown.
      if(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))).equals(getVersionName(context))){
         DialogInformBinding sheetBinding = DialogInformBinding.inflate(LayoutInflater.from(context));
         BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, com.app.main.R.style.BaseBottomSheetDialog);
         mBottomSheetDialog.setContentView(sheetBinding.getRoot());
         // When the two config-derived strings match, the sheet cannot be cancelled by back or by
         // an outside tap. openConfigUrlOnError uses the same test before it dismisses.
         mBottomSheetDialog.setCancelable(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))).equals(stringDecrypt("", 9)));
         mBottomSheetDialog.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = (FrameLayout) mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            Objects.requireNonNull(bottomSheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback(){
               @Override
               public void onStateChanged(@NonNull View bottomSheet, int newState){
               
               }
            
               @Override
               public void onSlide(@NonNull View bottomSheet, float slideOffset){
                  ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) sheetBinding.line.getLayoutParams();
                  params.width = UiUtils.dp2px(context, 40 * ((slideOffset + 1)));
                  sheetBinding.line.setLayoutParams(params);
               }
            });
         });
         mBottomSheetDialog.show();
         mBottomSheetDialog.getWindow().setWindowAnimations(com.app.main.R.style.BottomSheetAnimationStyle);
         UiUtils.setCornerRadius(context, sheetBinding.getRoot(), 24, 24, 0, 0);
         // This sheet never shows the image card, so no image request is made for it.
         sheetBinding.imageCard.setVisibility(View.GONE);
         sheetBinding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         sheetBinding.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
         if(TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))))){
            sheetBinding.button1.setVisibility(View.GONE);
         }
         if(TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))))){
            sheetBinding.button2.setVisibility(View.GONE);
         }
         if(TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))))){
            sheetBinding.button3.setVisibility(View.GONE);
         }
         // All three buttons share the same handler, so each one leaves the sheet open unless
         // launching fails and the sheet is cancellable.
         sheetBinding.button1.setOnClickListener(v -> openConfigUrlOnError(this, mBottomSheetDialog, v));
         sheetBinding.button2.setOnClickListener(v -> openConfigUrlOnError(this, mBottomSheetDialog, v));
         sheetBinding.button3.setOnClickListener(v -> openConfigUrlOnError(this, mBottomSheetDialog, v));
      }
   }
   
   // Entry points used by the click listener classes.
   static void openConfigUrl(MainActivity a, BottomSheetDialog mBottomSheetDialog, View v) {
      // Builds an implicit intent from a config action and URI. If anything throws, for example
      // when no activity can handle it, the sheet is dismissed. On success the sheet stays open
      // behind the launched activity.
      try {
         Intent intent=new Intent();
         intent.setAction(stringDecrypt("", 9));
         intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9)))));
         a.startActivity(intent);
      } catch (Exception e){
         e.printStackTrace();
         mBottomSheetDialog.dismiss();
      }
   }

   /**
    * Only forwards to openConfigUrl, with the same arguments.
    */
   static void openConfigUrlFromSheet(MainActivity a, BottomSheetDialog mBottomSheetDialog, View v) {
      openConfigUrl(a, mBottomSheetDialog, v);
   }

   static void openConfigUrlOnError(MainActivity a, BottomSheetDialog mBottomSheetDialog, View v) {
      try {
         Intent intent=new Intent();
         intent.setAction(stringDecrypt("", 9));
         intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 9)))));
         a.startActivity(intent);
      } catch (Exception e){
         e.printStackTrace();
         if(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))).equals(stringDecrypt("", 9))){
            mBottomSheetDialog.dismiss();
         }
      }
   }

   /**
    * Both of these forward unchanged to openConfigUrlOnError.
    */
   static void openLinkOrDismiss(MainActivity a, BottomSheetDialog mBottomSheetDialog, View v) {
      openConfigUrlOnError(a, mBottomSheetDialog, v);
   }

   static void openLinkOrDismissAlt(MainActivity a, BottomSheetDialog mBottomSheetDialog, View v) {
      openConfigUrlOnError(a, mBottomSheetDialog, v);
   }

   /**
    * Opens the config link through UiUtils.openLink with the activity's context and never touches
    * any sheet.
    */
   static void openConfigLink(MainActivity a, View v) {
      UiUtils.openLink(a.context,
          String.valueOf(FirstActivity.config.get(stringDecrypt("", 9))));
   }

   /**
    * These helpers each only dismiss the dialog they are given, and they ignore the view.
    */
   static void dismissFirstSheet(BottomSheetDialog sheet, View v) {
      sheet.dismiss();
   }

   static void dismissSecondSheet(BottomSheetDialog sheet, View v) {
      sheet.dismiss();
   }

   static void dismissThirdSheet(BottomSheetDialog sheet, View v) {
      sheet.dismiss();
   }

   static void dismissPermissionDialog(AlertDialog dialog, View v) {
      dialog.dismiss();
   }

   /**
    * Shows a Material alert dialog that explains the permission. Its first button closes the
    * dialog, and its second starts the runtime request, which also closes the dialog once
    * everything is granted.
    */
   private void getPermission(){
      DialogPermissionBinding sheetBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
      AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(sheetBinding.getRoot()).create();
      dialog.show();
      WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
      // The integer division runs before the multiply, so the result is floored to a tenth. For
      // example, 1080 px gives 108 × 8 = 864, and 1085 px also gives 864.
      params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
      dialog.getWindow().setAttributes(params);
      dialog.getWindow().setWindowAnimations(2131820839);
      sheetBinding.lottie.setAnimation(stringDecrypt("", 9));
      sheetBinding.title.setText(stringDecrypt("", 9));
      sheetBinding.subTitle.setText(stringDecrypt("", 9));
      sheetBinding.button1.setText(stringDecrypt("", 9));
      sheetBinding.button2.setText(stringDecrypt("", 9));
      sheetBinding.button1.setOnClickListener(v -> dialog.dismiss());
      sheetBinding.button2.setOnClickListener(v -> requestPermissionFromDialog(dialog, v));
   }
   
   /**
    * Requests the same permission as the check in initActivity, with checkMode set to false. What
    * happens next depends on which callback method runs.
    */
   void requestPermissionFromDialog(AlertDialog dialog, View view){
      PermissionRequest request = new PermissionRequest(this);
      request.permission(stringDecrypt("", 9));
      request.checkMode = Boolean.FALSE;
      request.request(new PermissionCallback(){
         @Override
         public void onDenied(ArrayList permissions, boolean never){
            // When the user has chosen never to be asked again, the app opens the system settings
            // screen. The result comes back under request code 1025.
            if(never){
               startActivityForResult(PermissionSupport.getSettingsIntent(MainActivity.this, permissions), 1025);
            }else{
               // On a plain denial only a short toast is shown, and the dialog stays open so the
               // user can try again.
               Toast.makeText(context, decodeMessage(""), Toast.LENGTH_SHORT).show();
            }
         }

         // Decodes with the same two-character-per-byte scheme as stringDecrypt but with fixed
         // constants: 0x35 for the first byte and 63 as the chain key. previous always holds the
         // last plain byte, so each new byte is XORed with it. Failures are printed and give an
         // empty result.
         public static String decodeMessage(String data) {
            try {
               int size = data.length() / 2;
               char[] hexChars = data.toCharArray();
               byte[] encryptedData = new byte[size];

               for (int i = 0; i < size; i++) {
                  int j = i * 2;
                  int hi = "".indexOf(hexChars[j]) << 4;
                  encryptedData[i] = (byte) ("".indexOf(hexChars[j + 1]) | hi);
               }

               byte secretKey = (byte) 63;
               byte previous = (byte) (encryptedData[0] ^ 0x35);
               encryptedData[0] = previous;
               for (int i = 1; i < size; i++) {
                  previous = (byte) (previous ^ encryptedData[i] ^ secretKey);
                  encryptedData[i] = previous;
               }

               return new String(encryptedData, "");
            } catch (Exception e) {
               e.printStackTrace();
               return "";
            }
         }

         @Override
         public void onGranted(ArrayList permissions, boolean all){
            // Only a full grant closes the dialog and builds the path. With a partial grant the
            // dialog stays open and the path is left unchanged.
            if(all){
               dialog.dismiss();
               PathHolder.setPath(PathHolder.getPath() +
                   decodeMessage("") + getString(R.string.app_name) + decodeMessage("")
               );
               PathHolder.setPath(PathHolder.getPath() +
                   decodeMessage("") + getString(R.string.app_name) + decodeMessage("")
               );
               PathHolder.setPath(PathHolder.getPath() +
                   decodeMessage("") + getString(R.string.app_name) + decodeMessage("")
               );
               PathHolder.setPath(PathHolder.getPath() +
                   decodeMessage("") + getString(R.string.app_name) + decodeMessage("")
               );
            }
         }
      });
   }
   
   /**
    * Returns null when the package lookup fails. The version check in initActivity then treats the
    * config value as different.
    */
   private String getVersionName(Context context){
      PackageManager pm = context.getPackageManager();
      String versionName = null;
      try {
         PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
         versionName = packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException e){
         e.printStackTrace();
      }
      return versionName;
   }
   
   /**
    * Each menu id selects a fixed page index that matches the order of fragments. Returning true
    * marks the tapped item as selected.
    */
   private boolean onNavItemSelected(@NonNull MenuItem item){
      int itemId = item.getItemId();
      if(itemId == R.id.home){
         binding.viewpager.setCurrentItem(0);
      }

      if(itemId == R.id.book_shelf){
         binding.viewpager.setCurrentItem(1);
      }

      if(itemId == R.id.reading){
         binding.viewpager.setCurrentItem(2);
      }

      if(itemId == R.id.mine){
         binding.viewpager.setCurrentItem(3);
      }
      return true;
   }

   // Press back twice within two seconds to exit
   @Override
   public void onBackPressed(){
      // If position 2 is the current page and its web view has history, back goes to the previous
      // web page. Otherwise two presses are needed to exit. For example, with firstTime 0, a press
      // at 10000 ms shows the toast and stores 10000; a press at 11500 ms (a gap of 1500, which is
      // not more than 2000) calls finishAffinity; a press at 12500 ms instead would show the toast
      // again.
      if(fragments.get(2) == null){
         long secondTime = System.currentTimeMillis();
         if(secondTime - firstTime > 2000){
            Toast.makeText(context, stringDecrypt("", 9), Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
         }else{
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity, not just this screen.
            finishAffinity();
         }
      }else if(binding.viewpager.getCurrentItem() == 2 && ((ThreeFragment) (fragments.get(2))).mAgentWeb != null && ((ThreeFragment) (fragments.get(2))).mAgentWeb.getWebCreator().getWebView().canGoBack()){
         ((ThreeFragment) (fragments.get(2))).mAgentWeb.getWebCreator().getWebView().goBack();
      }else{
         long secondTime = System.currentTimeMillis();
         if(secondTime - firstTime > 2000){
            Toast.makeText(context, stringDecrypt("", 9), Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
         }else{
            finishAffinity();
         }
      }
   }

   @Override
   public void onStart(){
      // Only calls the superclass and adds no behaviour of its own.
      super.onStart();
   }
}
