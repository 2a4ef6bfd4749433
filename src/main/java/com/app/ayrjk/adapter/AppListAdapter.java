/*
 * Binds each row of an app list from a string-keyed map. It fills the name, size and content
 * texts, loads an icon with Glide, and shows or hides a colored status label. Every map key,
 * comparison value and label text comes from stringDecrypt, so which branch runs depends on those
 * decoded values. The adapter keeps no state beyond the list handed to BaseAdapter and the context
 * it reads for Glide and colors.
 */
package com.app.ayrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;
import com.app.main.WebSocketFrameUtil;
import com.app.ayrjk.base.BaseAdapter;
import com.app.ayrjk.databinding.ItemAppManagerBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class AppListAdapter  extends BaseAdapter<HashMap<String, Object>>   {

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item) {
		// All rows share one layout, so the view type is always 0.
		return 0;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemAppManagerBinding.class;
	}

	@Override
	public void onBindView(ViewBinding binding, final HashMap<String, Object> _data , final int position,final int viewType,ArrayList<HashMap<String, Object>> customData){

		final com.app.ayrjk.databinding.ItemAppManagerBinding ItemAppManagerBinder = (com.app.ayrjk.databinding.ItemAppManagerBinding)binding;

		// Removes a decoded substring from the name value; String.valueOf turns a missing entry
		// into the text "null" rather than throwing.
		ItemAppManagerBinder.name.setText(String.valueOf(_data.get(stringDecrypt("", 81))).replace(stringDecrypt("", 81), ""));
		// The cast expects the stored size value to already be a CharSequence, and any other type
		// fails here with ClassCastException.
		ItemAppManagerBinder.size.setText((CharSequence)_data.get(stringDecrypt("", 81)));
		if (!String.valueOf(_data.get(stringDecrypt("", 81))).equals(stringDecrypt("", 81))) {

			ItemAppManagerBinder.content.setText(String.valueOf(_data.get(stringDecrypt("", 81))));
			// When the value contains the decoded marker it is loaded as a full image source
			// through WebSocketFrameUtil.applyTransform(300, true, ...); otherwise the value is
			// appended to a decoded prefix and drawn as a 200x200 circle crop.
			if (String.valueOf(_data.get(stringDecrypt("", 81))).contains(stringDecrypt("", 81))) {

				WebSocketFrameUtil.applyTransform(300, true, Glide.with(this.context).load(String.valueOf(_data.get(stringDecrypt("", 81)))).centerCrop()).into(ItemAppManagerBinder.imageview1);

			}
			else {

				Glide.with(this.context).load(stringDecrypt("", 81) + _data.get(stringDecrypt("", 81))).apply(new RequestOptions().centerCrop().circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).override(200, 200)).into(ItemAppManagerBinder.imageview1);

			}
		}
		else {

			Glide.with(this.context).load(stringDecrypt("", 81) + _data.get(stringDecrypt("", 81))).apply(new RequestOptions().centerCrop().circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).override(200, 200)).into(ItemAppManagerBinder.imageview1);

		}
		// Glide replaces any earlier request on the same ImageView, so when this branch matches,
		// its load wins over the one started above.
		if (String.valueOf(_data.get(stringDecrypt("", 81))).equals(stringDecrypt("", 81)) && !String.valueOf(_data.get(stringDecrypt("", 81))).contains(stringDecrypt("", 81))) {
			Glide.with(this.context).load(String.valueOf(_data.get(stringDecrypt("", 81)))).apply(new RequestOptions().centerCrop().circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).override(200, 200)).into(ItemAppManagerBinder.imageview1);

			ItemAppManagerBinder.st.setVisibility(View.VISIBLE);

			// The label text is assigned directly, so postInvalidate is needed to redraw it, and
			// the blue color marks this state.
			ItemAppManagerBinder.st.text = stringDecrypt("", 81);
			ItemAppManagerBinder.st.postInvalidate();

			ItemAppManagerBinder.st.setLabelColor(ContextCompat.getColor(this.context, R.color.blue));
		}
		else {
			// Either of the two substring checks is enough to show the red label.
			if (String.valueOf(_data.get(stringDecrypt("", 81))).contains(stringDecrypt("", 81)) || String.valueOf(_data.get(stringDecrypt("", 81))).contains(stringDecrypt("", 81))) {

				ItemAppManagerBinder.st.setVisibility(View.VISIBLE);

				ItemAppManagerBinder.st.text = stringDecrypt("", 81);
				ItemAppManagerBinder.st.postInvalidate();

				ItemAppManagerBinder.st.setLabelColor(ContextCompat.getColor(this.context, R.color.red));
			}
			else {

				// Rows are recycled, so the label must be hidden explicitly or a label from a
				// previously bound row would stay visible.
				ItemAppManagerBinder.st.setVisibility(View.GONE);
			}
		}
	}

	// Decodes a hex string whose bytes are XOR-chained with the key
	public static String stringDecrypt(String src , int key) {
		// Each pair of characters becomes one byte from their positions in the lookup string, high
		// nibble first. The key is XORed with 119 (81 becomes 38), the first byte with 0x77, and
		// each later byte with the already decoded previous byte and the key. Any exception is
		// printed and yields an empty string.
		try{int len=src.length()/2;char[] chars=src.toCharArray();byte[] data=new byte[len];for(int i=0;i<len;i++){int pos=i*2;data[i]=(byte) (("".indexOf(chars[pos])<<4)|"".indexOf(chars[pos+1]));} key^=119;data[0]=(byte) (data[0]^0x77);for(int i=1;i<len;i++){data[i]=(byte) (data[i]^data[i-1]^key);}
			return new String(data,"");}catch (Exception err){err.printStackTrace();return "";	}}

	public AppListAdapter(ArrayList<HashMap<String, Object>> _list) {
		super(_list);
	}
}
