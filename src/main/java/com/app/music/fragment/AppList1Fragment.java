package com.app.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.ayrjk.base.BaseFragment;
import com.app.ayrjk.databinding.FragmentAppListBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpPost;
import http.HttpRequest;
import util.AppUtils;
import util.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AppList1Fragment extends BaseFragment<FragmentAppListBinding> {

    private ArrayList<String> hosts;
    private int position;
    private int strPosition = 0;

    public AppList1Fragment() {
    }

    public AppList1Fragment(ArrayList<String> host, int position, ArrayList<HashMap<String, Object>> v) {
        this.hosts = host;
        this.position = position;
        this.v = v;
        Bundle args = new Bundle();
        args.putStringArrayList("hosts", host);
        args.putInt("position", position);
        args.putSerializable("v", v);
        setArguments(args);
    }

    private String link;
    private String forumId;
    private String userId;
    private String page;
    private String reply;
    private String title;
    private String keyword;
    private String vote;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> v = new ArrayList<>();
    private HashMap<String, Object> detailMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> detailList = new ArrayList<>();

    public void refresh(RefreshLayout refresh) {
        makeHttpRequest(hosts.get(strPosition));
    }

    public void loadMore(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            page = String.valueOf(Integer.parseInt(page) + 1);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = hosts.get(strPosition);
            httpRequest.addHeader(stringDecrypt("", 116), WebSettings.getDefaultUserAgent(requireContext()));
            httpRequest.getBuilder().setCallback(new AppList1Callback(AppList1Fragment.this) {
                @Override
                @SuppressLint("NewApi")
                public final void onSuccess(int status, Object result) {
                    String response = (String) result;
                    try {
                        requireContext();
                        AppUtils.decrypt(response, strDecode(""), strDecode(""));
                        HttpPost httppost = new HttpPost();
                        httppost.url = strDecode("") + AppUtils.decrypt(hosts.get(strPosition), strDecode(""), strDecode("")) + strDecode("");
                        httppost.addHeader(strDecode(""), WebSettings.getDefaultUserAgent(context));
                        httppost.put(strDecode(""), AppList1Fragment.this.link);
                        httppost.put(strDecode(""), AppList1Fragment.this.forumId);
                        httppost.put(strDecode(""), AppList1Fragment.this.userId);
                        httppost.put(strDecode(""), AppList1Fragment.this.page);
                        httppost.put(strDecode(""), AppList1Fragment.this.reply);
                        httppost.put(strDecode(""), AppList1Fragment.this.title);
                        httppost.put(strDecode(""), AppList1Fragment.this.keyword);
                        httppost.put(strDecode(""), AppList1Fragment.this.vote);
                        httppost.send().setCallback(new AppList1MoreCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        page = String.valueOf(Integer.parseInt(page) - 1);
                        binding.srl.finishLoadMore(false);
                    }
                }

                @Override
                public final void onError(Exception e) {
                    page = String.valueOf(Integer.parseInt(page) - 1);
                    binding.srl.finishLoadMore(false);
                }

                // Decodes a hex string whose bytes are XOR-chained.
                public static String strDecode(String encoded) {
                    try {
                        byte key = (byte) 26;
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        int byteCount = length;
                        byte[] bytes = new byte[byteCount];
                        int index = 0;
                        while (index < length) {
                            int offset = index * 2;
                            bytes[index] = ((byte) ("".indexOf(chars[offset + 1]) | ("".indexOf(chars[offset]) << 4)));
                            ++index;
                        }
                        byte current = ((byte) (bytes[0] ^ 'A'));
                        bytes[0] = current;
                        index = 1;
                        while (index < length) {
                            current = ((byte) (current ^ bytes[index] ^ key));
                            bytes[index] = current;
                            ++index;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });


        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public void makeHttpRequest(String url) {
        listMap.clear();
        list.clear();
        folder.clear();
        listMap.addAll(this.v);
        try {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = hosts.get(strPosition);
            httpRequest.addHeader(stringDecrypt("", 116), WebSettings.getDefaultUserAgent(requireContext()));
            httpRequest.getBuilder().setCallback(new AppList1Callback(AppList1Fragment.this) {
                @Override
                public final void onSuccess(int status, Object result) {
                    String response = (String) result;
                    try {
                        requireContext();
                        String decrypt = AppUtils.decrypt(response, strDecode(""), strDecode(""));
                        link = AppUtils.decrypt(decrypt, strDecode(""), strDecode(""));
                        forumId = AppUtils.decrypt(decrypt, strDecode(""), strDecode(""));
                        userId = AppUtils.decrypt(decrypt, strDecode(""), strDecode(""));
                        page = AppUtils.decrypt(response, AppUtils.decrypt(decrypt, strDecode(""), strDecode("")) + strDecode(""), strDecode(""));
                        reply = AppUtils.decrypt(decrypt, strDecode(""), strDecode(""));
                        title = AppUtils.decrypt(response, AppUtils.decrypt(decrypt, strDecode(""), strDecode("")) + strDecode(""), strDecode(""));
                        keyword = AppUtils.decrypt(response, AppUtils.decrypt(decrypt, strDecode(""), strDecode("")) + strDecode(""), strDecode(""));
                        vote = AppUtils.decrypt(decrypt, strDecode(""), strDecode(""));
                        try {
                            if (response.contains(strDecode(""))) {
                                String[] Data = AppUtils.decrypt(response, strDecode(""), "").split(strDecode(""));
                                if (Data.length != 0) {
                                    for (int index = 0; index < Data.length; index++) {
                                        HashMap map = new HashMap();
                                        map.put(strDecode(""), AppUtils.decrypt(Data[index], strDecode(""), strDecode("")));
                                        map.put(strDecode(""), AppUtils.decrypt(Data[index], strDecode(""), strDecode("")));
                                        map.put(strDecode(""), AppUtils.decrypt(Data[index], strDecode(""), strDecode("")));
                                        map.put(strDecode(""), strDecode(""));
                                        folder.add(map);
                                    }
                                    listMap.addAll(folder);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HttpPost httppost = new HttpPost();
                        httppost.url = strDecode("")
                                + AppUtils.decrypt(hosts.get(strPosition), strDecode(""), strDecode(""))
                                + strDecode("");
                        httppost.addHeader(strDecode(""), WebSettings.getDefaultUserAgent(context));
                        httppost.put(strDecode(""), link);
                        httppost.put(strDecode(""), forumId);
                        httppost.put(strDecode(""), userId);
                        httppost.put(strDecode(""), page);
                        httppost.put(strDecode(""), reply);
                        httppost.put(strDecode(""), title);
                        httppost.put(strDecode(""), keyword);
                        httppost.put(strDecode(""), vote);
                        httppost.send().setCallback(new AppList1DataCallback(this));

                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.srl.finishRefresh(false);
                        binding.layout.setVisibility(View.VISIBLE);
                        binding.rv.setVisibility(View.INVISIBLE);
                        strPosition = strPosition + 1;
                        if (strPosition >= hosts.size()) {
                            strPosition = 0;
                        }
                    }
                }

                // Decodes a hex string whose bytes are XOR-chained.
                public static String strDecode(String encoded) {
                    try {
                        byte key = (byte) 71;
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        int byteCount = length;
                        byte[] bytes = new byte[byteCount];
                        int index = 0;
                        while (index < length) {
                            int offset = index * 2;
                            bytes[index] = ((byte) ("".indexOf(chars[offset + 1]) | ("".indexOf(chars[offset]) << 4)));
                            ++index;
                        }
                        byte current = ((byte) (bytes[0] ^ 't'));
                        bytes[0] = current;
                        index = 1;
                        while (index < length) {
                            current = ((byte) (current ^ bytes[index] ^ key));
                            bytes[index] = current;
                            ++index;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onError(Exception e) {
                    binding.srl.finishRefresh(false);
                    binding.layout.setVisibility(View.VISIBLE);
                    binding.rv.setVisibility(View.INVISIBLE);
                    strPosition = strPosition + 1;
                    if (strPosition >= hosts.size()) {
                        strPosition = 0;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            binding.srl.finishRefresh(false);
            binding.layout.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.INVISIBLE);
            strPosition = strPosition + 1;
            if (strPosition >= hosts.size()) {
                strPosition = 0;
            }
        }

    }

    private void onChooseClick(View v) {
        showChooser(strPosition);
    }

    private void showChooser(int position) {
        String[] item = new String[hosts.size()];
        String[] url = new String[hosts.size()];
        for (int i = 0; i < hosts.size(); i++) {
            item[i] = stringDecrypt("", 116) + (i + 1);
            url[i] = hosts.get(i);
        }

        final androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 116), (dialog1, which) -> {
                    ListView selectBox = ((androidx.appcompat.app.AlertDialog) dialog1).getListView();
                    int selectPosition = selectBox.getCheckedItemPosition();
                    if (selectPosition != -1) {
                        binding.layout.setVisibility(View.GONE);
                        binding.srl.autoRefresh();
                        strPosition = selectPosition;
                        binding.srl.autoRefresh(0);
                    }
                })
                .setNegativeButton(stringDecrypt("", 116), (dialog12, which) -> dialog12.dismiss())
                .setSingleChoiceItems(item, position, null)
                .setCancelable(false)
                .create();
        dialog.setTitle(stringDecrypt("", 116));
        dialog.show();
        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        p.width = d.widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(2131820839);
    }

    // Accessors used by the response and click handler classes.
    public static String getPage(AppList1Fragment f) { return f.page; }
    public static void setPage(AppList1Fragment f, String page) { f.page = page; }
    public static ArrayList getHosts(AppList1Fragment f) { return f.hosts; }
    public static int getStrPosition(AppList1Fragment f) { return f.strPosition; }
    public static int getPosition(AppList1Fragment f) { return f.position; }
    public static ArrayList getListMap(AppList1Fragment f) { return f.listMap; }
    public static ArrayList getList(AppList1Fragment f) { return f.list; }
    public static void setList(AppList1Fragment f, ArrayList l) { f.list = l; }
    public static HashMap getMap(AppList1Fragment f) { return f.map; }
    public static void setMap(AppList1Fragment f, HashMap m) { f.map = m; }
    public static ArrayList getDetailList(AppList1Fragment f) { return f.detailList; }
    public static void setDetailList(AppList1Fragment f, ArrayList l) { f.detailList = l; }
    public static HashMap getDetailMap(AppList1Fragment f) { return f.detailMap; }
    public static void setDetailMap(AppList1Fragment f, HashMap m) { f.detailMap = m; }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from i.
    public static String stringDecrypt(String encoded, int i) {
        try {
            byte key = (byte) (i ^ 80);
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            int byteCount = length;
            byte[] bytes = new byte[byteCount];
            int index = 0;
            while (index < length) {
                int offset = index * 2;
                bytes[index] = ((byte) ("".indexOf(chars[offset + 1]) | ("".indexOf(chars[offset]) << 4)));
                ++index;
            }
            byte current = ((byte) (bytes[0] ^ 'z'));
            bytes[0] = current;
            index = 1;
            while (index < length) {
                current = ((byte) (current ^ bytes[index] ^ key));
                bytes[index] = current;
                ++index;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity mActivity) {
        if (hosts == null) {
            hosts = requireArguments().getStringArrayList("hosts");
            position = requireArguments().getInt("position");
            v = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("v");
        }
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(binding, refreshLayout));
        binding.srl.autoRefresh();
        binding.sx.setOnClickListener(view -> onChooseClick(view));

    }

    @Override
    public void lazyLoad() {
    }

}
