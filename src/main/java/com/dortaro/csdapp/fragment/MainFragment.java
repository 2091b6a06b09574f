/*
 * Shows a month calendar, a horizontal strip of holidays, a panel of almanac details for the
 * selected day, and that day's saved notes. A day tapped in the month grid comes back through
 * dayClick. dayClick stores it in selectDay, starts an HTTP lookup whose reply fills the panel on
 * the UI thread, and reloads the notes. The arrows step through eight months starting at the
 * current one, and index, dateList and dateString are kept in step. Adding a note first asks for
 * calendar read and write permissions, and opens the add-note screen with selectDay only if both
 * are granted.
 */
package com.dortaro.csdapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dortaro.csdapp.AddNoteActivity;
import com.dortaro.csdapp.DetailsActivity;
import com.dortaro.csdapp.R;
import com.dortaro.csdapp.adapter.CalendarMonthAdapter;
import com.dortaro.csdapp.adapter.JiaRiAdapter;
import com.dortaro.csdapp.adapter.NoteDateAdapter;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.BaseFragment;
import com.dortaro.csdapp.base.ToastUtils;
import com.dortaro.csdapp.bean.DateBean;
import com.dortaro.csdapp.bean.JiaRiBean;
import com.dortaro.csdapp.util.LocalDataUtils;
import com.dortaro.csdapp.util.OnDayClick;
import com.dortaro.csdapp.util.TimeUtil;
import com.dortaro.csdapp.view.AlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainFragment extends BaseFragment implements OnDayClick {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.title_main)
    TextView title;
    @BindView(R.id.tvYi)
    TextView tvYi;
    @BindView(R.id.tvJi)
    TextView tvJi;
    @BindView(R.id.tvYue)
    TextView tvYue;
    @BindView(R.id.tvCaiShen)
    TextView tvCaiShen;
    @BindView(R.id.tvFuShen)
    TextView tvFuShen;
    @BindView(R.id.tvXiShen)
    TextView tvXiShen;
    @BindView(R.id.tvTD)
    TextView tvTD;
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.imageRight)
    ImageView imageRight;
    private CalendarMonthAdapter calendarMonthAdapter;
    private JiaRiAdapter jiaRiAdapter;

    private NoteDateAdapter noteDateAdapter;
    /**
     * Month labels shown in the title, one per entry of dateList at the same position.
     */
    private List<String> dateString = new ArrayList<>();
    /**
     * First day of each of the eight months, as formatted strings that are parsed back into Dates
     * when the arrows move.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Position in dateList and dateString of the month on screen, from 0 to 7.
     */
    private int index = 0;
    private SimpleDateFormat simpleDateFormat;

    @Override
    protected int initContentView() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Passing this fragment as the listener routes day taps from the grid to dayClick.
        calendarMonthAdapter = new CalendarMonthAdapter(getContext(), this);
        // The strip starts on today's date; dayClick later moves it to the chosen day.
        jiaRiAdapter = new JiaRiAdapter(TimeUtil.timeToFormatTime(new Date().getTime()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setAdapter(jiaRiAdapter);
        // jiaRiList reads the asset on the calling thread. It returns an empty list if the read
        // fails.
        jiaRiAdapter.setNewInstance(jiaRiList());
        // Vertical scrolling is turned off for the month grid and the note list, so these two
        // lists do not take vertical drags themselves.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView3.setLayoutManager(linearLayoutManager2);
        // The month adapter takes a one-item list holding the Date whose month it draws; the
        // arrows replace it the same way.
        List<Date> dates = new ArrayList<>();
        dates.add(new Date());
        recyclerView.setAdapter(calendarMonthAdapter);
        calendarMonthAdapter.setNewInstance(dates);
        // selectDay must be set before the first lookup, because onResponse drops any reply whose
        // date differs from selectDay; left null, today's reply would be discarded.
        selectDay = TimeUtil.timeToFormatTime(new Date().getTime());
        getDay(TimeUtil.timeToFormatTime(new Date().getTime()));


        // Eight months from the current one, the month the grid starts at.
        Calendar month = Calendar.getInstance();
        // Moving to day 1 first keeps every step on the first of a month; starting from the 31st,
        // adding a month would land on a clamped or shifted day.
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 8; i++) {
            dateList.add(TimeUtil.timeToFormatTime(month.getTimeInMillis()));
            // Keeps the yyyy-MM part of a yyyy-MM-dd string for the title.
            dateString.add(dateList.get(i).substring(0, 7));
            month.add(Calendar.MONTH, 1);
        }
        // The title shows the entry at index, which starts at the grid's month.
        title.setText(dateString.get(index));
        // Parses dateList entries when the arrows change the month, so its pattern must match the
        // strings TimeUtil produces.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The launcher is registered during view setup; tvAdd launches it with
        // calendarPermissions.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // If either permission is absent from the result map, nothing happens, not even a
                // toast.
                if (result.get(Manifest.permission.WRITE_CALENDAR) != null && result.get(Manifest.permission.READ_CALENDAR) != null) {
                    // Both permissions must be granted; the add-note screen receives selectDay
                    // under the key date.
                    if (Objects.requireNonNull(result.get(Manifest.permission.WRITE_CALENDAR)).equals(true) &&
                            Objects.requireNonNull(result.get(Manifest.permission.READ_CALENDAR)).equals(true)) {
                        Intent intent = new Intent(getContext(), AddNoteActivity.class);
                        intent.putExtra("date", selectDay);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("添加提醒需要授予日历的读取权限哦");
                    }
                }
            }
        });

        noteDateAdapter = new NoteDateAdapter();
        // The first list holds today's notes, which matches selectDay at this point.
        noteDateAdapter.setNewInstance(LocalDataUtils.getNotes(TimeUtil.timeToFormatTime(new Date().getTime())));
        recyclerView3.setAdapter(noteDateAdapter);
        noteDateAdapter.setEmptyView(R.layout.empty_note);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before initView has built the adapter. This refreshes the chosen day's
        // notes, for example after returning from the add-note screen.
        if (noteDateAdapter != null) {
            noteDateAdapter.setNewInstance(LocalDataUtils.getNotes(selectDay));
        }
    }

    private List<JiaRiBean> jiaRiList() {
        List<JiaRiBean> jiaRiBeans = new ArrayList<>();
        try {
            // Reads the bundled date.json asset through getActivity(), so the fragment must be
            // attached when this runs.
            InputStreamReader inputStreamReader = new InputStreamReader(getActivity().getAssets().open("date.json"), "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // The whole file is gathered into one string before parsing; line breaks are dropped
            // as each line is appended.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            // 关闭输入流
            reader.close();
            inputStreamReader.close();
            // Parses the text as a JSON array, giving one JiaRiBean per element.
            return JSON.parseArray(stringBuilder.toString(), JiaRiBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jiaRiBeans;
    }

    /**
     * Holds the last parsed lookup of selectDay. It is written on an OkHttp worker thread, is null
     * until the first response, and is set even when the code is not 200.
     */
    private volatile DateBean dateBean;

    /**
     * Runs an asynchronous lookup for one date, using the same format TimeUtil.timeToFormatTime
     * returns. Calls are not cancelled; a response for a day other than selectDay is dropped.
     */
    private void getDay(String date) {
        // The date is appended to the query exactly as given, without encoding.
        String url = "https://apis.tianapi.com/lunar/index?key=YOUR_TIANAPI_KEY&date=" + date;
        // A new client is built for every lookup.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the UI
        // thread.
        call.enqueue(new Callback() {
            // On a network failure the panel keeps its previous text.
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("获取信息失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; it is read before the stale-date check, so the
                // reply is consumed either way.
                String responseData = response.body().string();
                System.out.println(responseData);
                // A reply for a day other than the one now selected is ignored, so a slow earlier
                // lookup cannot overwrite a newer day's panel.
                if (!date.equals(selectDay)) {
                    return;
                }
                if (!TextUtils.isEmpty(responseData)) {
                    try {
                        DateBean dataBean = JSON.parseObject(responseData, DateBean.class);
                        dateBean=dataBean;
                        // The panel is written only for code 200 while the fragment is attached;
                        // any other code shows the server's msg as a toast.
                        if (dataBean.getCode() == 200 && getActivity() != null) {
                            // The view updates are posted to the UI thread and run after this try
                            // block has finished, so exceptions thrown inside run are not caught
                            // here.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvYi.setText(dataBean.getResult().getFitness());
                                    tvJi.setText(dataBean.getResult().getTaboo());
                                    tvTD.setText(dataBean.getResult().getTiangandizhiyear() + "-" + dataBean.getResult().getTiangandizhimonth() + "-" + dataBean.getResult().getTiangandizhiday());
                                    tvYue.setText(dataBean.getResult().getLubarmonth() + dataBean.getResult().getLunarday());
                                    // shenwei is expected to list 喜神, then 福神, then 财神, each label
                                    // followed by a full-width colon. The +3 skips a label's three
                                    // characters, and each value ends where the next label starts.
                                    // For 喜神：东南福神：正北财神：正东 the three texts are 东南, 正北 and 正东.
                                    String shenwei = dataBean.getResult().getShenwei();
                                    tvCaiShen.setText("财神\n" + shenwei.substring(shenwei.indexOf("财神：") + 3));
                                    tvFuShen.setText("福神\n " + shenwei.substring(shenwei.indexOf("福神：") + 3, shenwei.indexOf("财神")));
                                    tvXiShen.setText("喜神\n " + shenwei.substring(shenwei.indexOf("喜神：") + 3, shenwei.indexOf("福神")));
                                }
                            });
                        } else {
                            ToastUtils.showToast(dataBean.getMsg());
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast("数据获取是失败");
                    }
                } else {
                    ToastUtils.showToast("获取信息失败");
                }
            }
        });
    }

    /**
     * Requests both calendar permissions at once; its result callback is set in initView.
     */
    ActivityResultLauncher<String[]> activityResultLauncher;
    String[] calendarPermissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /**
     * Handles all five bound views; the binding class calls it through a debouncing listener.
     */
    @OnClick({R.id.imageLeft, R.id.imageRight, R.id.tvShenWei, R.id.tvBtn, R.id.tvAdd})
    public void onViewClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tvAdd:
                // The add-note screen is opened from the permission callback, not from here.
                activityResultLauncher.launch(calendarPermissions);
                break;
            case R.id.tvShenWei:
                AlertDialog alertDialog = new AlertDialog(getContext(), "取消", "我知道了", getString(R.string.shen), new AlertDialog.OnClick() {
                    @Override
                    public void onClick() {
                    }
                });
                alertDialog.setNoShowFalse();
                alertDialog.show();
                break;
            case R.id.tvBtn:
                intent = new Intent(getContext(), DetailsActivity.class);
                // dateBean is the last parsed reply and may still be null if no reply has arrived
                // yet.
                intent.putExtra("data",dateBean);
                startActivity(intent);
                break;
            case R.id.imageLeft:
                // At the first month the arrow only turns gray; otherwise both arrows get their
                // normal icons and the previous month is shown.
                if (index == 0) {
                    imageLeft.setImageResource(R.drawable.ic_left_no);
                    return;
                } else {
                    imageLeft.setImageResource(R.drawable.ic_left);
                    imageRight.setImageResource(R.drawable.ic_right);
                    index--;
                    title.setText(dateString.get(index));
                    try {
                        // Replacing the one-item list redraws the grid for the new month.
                        Date date = simpleDateFormat.parse(dateList.get(index));
                        List<Date> dates = new ArrayList<>();
                        dates.add(date);
                        calendarMonthAdapter.setNewInstance(dates);
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            case R.id.imageRight:
                // The last position is dateString.size() - 1, which is 7 for eight months.
                if (index == dateString.size() - 1) {
                    imageRight.setImageResource(R.drawable.ic_right_no);
                    return;
                }else {
                    imageRight.setImageResource(R.drawable.ic_right);
                    imageLeft.setImageResource(R.drawable.ic_left);
                    index++;
                    title.setText(dateString.get(index));
                    try {
                        Date date = simpleDateFormat.parse(dateList.get(index));
                        List<Date> dates = new ArrayList<>();
                        dates.add(date);
                        calendarMonthAdapter.setNewInstance(dates);
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
        }
    }

    /**
     * Written on the UI thread by dayClick and read on the OkHttp thread in onResponse, hence
     * volatile.
     */
    private volatile String selectDay;

    @Override
    public boolean onEventBus(BaseEventBean e) {
        return false;
    }

    @Override
    public void dayClick(int position, String time) {
        // Records the day, starts its lookup, updates the strip's highlight and loads that day's
        // notes.
        selectDay = time;
        getDay(time);
        jiaRiAdapter.setDate(time);
        if (noteDateAdapter != null) {
            noteDateAdapter.setNewInstance(LocalDataUtils.getNotes(time));
        }
    }
}
