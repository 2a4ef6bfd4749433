package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import parse.ItemInfo;
import parse.VideoParser;
import util.AppUtils;

public final class VideoParseActivity$1 implements VideoParser.ParseCallback {
   public final VideoParseActivity this$0;

   public VideoParseActivity$1(VideoParseActivity activity) {
      this.this$0 = activity;
   }

   // Decodes a hex string obfuscated with a chained XOR
   public static String stringDecrypt(String p1) {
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
      Toast.makeText(this.this$0.context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
   }

   @Override
   public final void onSuccess(ItemInfo item) {
      AppUtils.loadingDialog.dismiss();
      TransitionManager.beginDelayedTransition(this.this$0.binding.getRoot(), new AutoTransition());
      this.this$0.binding.layout.setVisibility(View.VISIBLE);
      Toast.makeText(this.this$0.context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
      this.this$0.binding.videoview.setUrl(item.getUrl());
      this.this$0.binding.videoview.start();
      this.this$0.binding.button1.setOnClickListener(new ClipboardBannerClickListener(1, this, item));
      this.this$0.binding.button2.setOnClickListener(new ActionClickListener(2, this, item));
   }
}
