/*
 * VideoParser callback for the video parse screen. On failure it closes the loading dialog and
 * toasts. On success it also reveals the result layout, plays the parsed URL in the video view and
 * binds both buttons to the new ItemInfo. The toast texts come from stringDecrypt.
 */
package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import parse.ItemInfo;
import parse.VideoParser;
import util.AppUtils;

public final class VideoParseCallback implements VideoParser.ParseCallback {
   public final VideoParseActivity activity;

   public VideoParseCallback(VideoParseActivity activity) {
      this.activity = activity;
   }

   // Decodes a hex string obfuscated with a chained XOR
   public static String stringDecrypt(String p1) {
      // Decodes pairs of characters into bytes through their indices in the alphabet string, and
      // an odd trailing character is ignored. The first byte is XORed with 0x58 and each later one
      // with the previous output and the key 76. Any exception returns the empty string.
      try {
         byte[] cipherB, outB;
         byte bKey;

         int len = (p1.length()) / 2;
         char[] dataC = p1.toCharArray();
         cipherB = new byte[len];
         for (int n = 0; n < len; ++n) {
            cipherB[n] = (byte) ("".indexOf(dataC[n * 2]) << 4 | "".indexOf(dataC[n * 2 + 1]));
         }
         bKey = (byte) (76);
         outB = new byte[len];
         outB[0] = (byte) (
                 cipherB[0] ^ 0x58
         );
         for (int n = 1; n < len; ++n) {
            outB[n] = (byte) (
                    outB[n - 1] ^ cipherB[n] ^ bKey
            );
         }
         return new String(outB, "");
      } catch (Exception ex) {
         ex.printStackTrace();
         return "";
      }
   }

   @Override
   public final void onFailure() {
      AppUtils.loadingDialog.dismiss();
      Toast.makeText(this.activity.context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
   }

   @Override
   public final void onSuccess(ItemInfo item) {
      AppUtils.loadingDialog.dismiss();
      TransitionManager.beginDelayedTransition(this.activity.binding.getRoot(), new AutoTransition());
      // The layout is made visible inside a delayed transition, so the change is animated.
      this.activity.binding.layout.setVisibility(View.VISIBLE);
      Toast.makeText(this.activity.context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
      // The URL is set before start, so the view plays this item's source.
      this.activity.binding.videoview.setUrl(item.getUrl());
      this.activity.binding.videoview.start();
      // Both buttons are rebound on every success, so they act on the latest parsed item.
      this.activity.binding.button1.setOnClickListener(new ClipboardBannerClickListener(1, this, item));
      this.activity.binding.button2.setOnClickListener(new ActionClickListener(2, this, item));
   }
}
