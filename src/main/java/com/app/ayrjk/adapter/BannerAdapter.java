/*
 * Supplies the pages of a banner carousel. bindData loads each BannerItem's image and title and
 * attaches a RouterClickListener. onItemClick, reachable through the public dispatchClick, turns a
 * click into an Intent. Items whose type equals a decoded value open BrowserActivity with title
 * and link extras, and every other item starts an Intent built from a decoded action with the link
 * as its data URI.
 */
package com.app.ayrjk.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.main.BrowserActivity;
import com.app.main.R;
import com.app.main.RouterClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import model.BannerItem;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {




	private static void onItemClick(BannerItem _data, View _v) {
		// String.valueOf lets a null type compare as "null" instead of throwing.
		if (String.valueOf(_data.type).equals(stringDecrypt("", 72))) {
			Intent intent = new Intent(_v.getContext(), BrowserActivity.class);
			intent.putExtra(stringDecrypt("", 72), String.valueOf(_data.title));
			intent.putExtra(stringDecrypt("", 72), String.valueOf(_data.link));
			_v.getContext().startActivity(intent);
		}
		else {
			// Exceptions such as ActivityNotFoundException when nothing handles the URI are
			// printed and swallowed, so a bad link does not crash the click.
			try {
				Intent intent = new Intent();
				intent.setAction(stringDecrypt("", 72));
				intent.setData(Uri.parse(_data.link));
				_v.getContext().startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}

	public static void dispatchClick(BannerItem _data, View _v) {
		onItemClick(_data, _v);
	}

	@Override
	public int getLayoutId(int viewType) {
		// Every view type uses the same banner layout.
		return  R .layout.item_banner;
	}

	@Override
	public void bindData(BaseViewHolder<BannerItem> holder, final BannerItem _data, int _position, int _size) {
		MaterialCardView cardView = (MaterialCardView) holder.findViewById( R .id.card);
		AppCompatImageView image = (AppCompatImageView) holder.findViewById( R .id.image);
		AppCompatTextView title = (AppCompatTextView) holder.findViewById( R .id.title);

		// Glide.with(image) ties the request to the image view's lifecycle.
		RequestManager requestManager = Glide.with(image);

		// Integer.MIN_VALUE is Glide's original-size marker, so the image is loaded without being
		// scaled to the view, and it cross-fades in over 300 ms.
		requestManager.load(_data.imageUrl).override(Integer.MIN_VALUE, Integer.MIN_VALUE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(image);
		title.setText(_data.title);
		cardView.setOnClickListener(new RouterClickListener(4, _data));
	}

	// Decodes a hex string whose bytes are XOR-chained with the key
	public static String stringDecrypt(String src , int key) {
		// The key is XORed with 71 (72 becomes 15) and the first byte with 0x5f, and later bytes
		// are chained as in the other adapters.
		try{int len=src.length()/2;char[] chars=src.toCharArray();byte[] data=new byte[len];for(int i=0;i<len;i++){int pos=i*2;data[i]=(byte) (("".indexOf(chars[pos])<<4)|"".indexOf(chars[pos+1]));} key^=71;data[0]=(byte) (data[0]^0x5f);for(int i=1;i<len;i++){data[i]=(byte) (data[i]^data[i-1]^key);}
		return new String(data,"");}catch (Exception err){err.printStackTrace();return "";	}}

}
