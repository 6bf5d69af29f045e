/*
 * Loads weather content from the network for a list screen and gives the view either doppler items
 * or webcam posts, chosen by a type string. fetch turns on the loading indicator and enqueues the
 * request. The success reply goes to onWeatherContentSuccess, which picks a branch by type and
 * calls onDopplerSuccess or onWebcamSuccess. Every missing, empty or unknown result shows the same
 * error toast. The constructor registers this presenter on the view, so the two hold references to
 * each other.
 */
package com.soldedor.android.views.weatherList;

import android.util.Log;

import com.soldedor.android.R;
import com.soldedor.android.models.weather.DopplerItem;
import com.soldedor.android.models.weather.DopplerItemArray;
import com.soldedor.android.models.weather.WeatherContent;
import com.soldedor.android.models.weather.WeatherContentResult;
import com.soldedor.android.models.weather.WeatherItemArray;
import com.soldedor.android.models.weather.WeatherPost;
import com.soldedor.android.network.AbcApiResponse;
import com.soldedor.android.network.AbcNetwork;

import java.util.ArrayList;

public class WeatherListPresenter implements WeatherListContract.Presenter {
    public static final String TAG = "PRESENTER:WeatherList";
    private final WeatherListContract.View view;

    /**
     * Creating the presenter is enough to wire it up, because the constructor hands itself to the
     * view.
     */
    public WeatherListPresenter(WeatherListContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void fetch(final String type) {

        // The error callback and the end of the success handler both clear this indicator, so
        // every reply turns it off again.
        view.setLoadingIndicator(true);

        AbcNetwork.createApi().getWeatherContent().enqueue(new AbcApiResponse<WeatherContentResult>(
                new AbcNetwork.Callback<WeatherContentResult>() {

                    @Override
                    public void onSuccess(WeatherContentResult result) {
                        // type is captured from the fetch argument, so the asynchronous reply is
                        // routed for the type asked for when the call was made.
                        onWeatherContentSuccess(type, result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "error: " + throwable.getMessage());
                        view.showToast(R.string.error_loading);
                        view.setLoadingIndicator(false);
                    }
                }
        ));
    }

    private void onWeatherContentSuccess (String type, WeatherContentResult result) {
        if (result != null) {
            WeatherContent content = result.getData();
            if (content != null) {
                // Only the exact strings "DOPPLER" and "WEBCAMS" have branches; any other value,
                // for example "RADAR", falls to the error toast.
                switch (type) {
                    case "DOPPLER":
                        onDopplerSuccess(content);
                        break;
                    case "WEBCAMS":
                        onWebcamSuccess(content);
                        break;
                    default:
                        view.showToast(R.string.error_loading);
                        break;
                }
            } else {
                view.showToast(R.string.error_loading);
            }
        } else {
            view.showToast(R.string.error_loading);
        }
        // This runs after every branch above, including the toast paths, so the indicator is
        // cleared however the reply turned out.
        view.setLoadingIndicator(false);
    }

    private void onDopplerSuccess (WeatherContent content) {
        DopplerItemArray radarObj = content.getDoppler();
        if (radarObj != null) {
            ArrayList<DopplerItem> list = radarObj.getItems();
            // An empty list is handled like a missing one, so the view only ever receives a list
            // with at least one item.
            if (list != null && list.size() > 0) {
                view.setDopplerData(list);
            } else {
                view.showToast(R.string.error_loading);
            }
        } else {
            view.showToast(R.string.error_loading);
        }
    }

    private void onWebcamSuccess (WeatherContent content) {
        WeatherItemArray webcamObj = content.getWebcam();
        if (webcamObj != null) {
            ArrayList<WeatherPost> list = webcamObj.getItems();
            // Same rule as the doppler branch: a null or empty webcam list shows the toast instead
            // of reaching the view.
            if (list != null && list.size() > 0) {
                view.setWebcamData(list);
            }
            else {
                view.showToast(R.string.error_loading);
            }
        } else {
            view.showToast(R.string.error_loading);
        }
    }

    /**
     * start has no work for this screen.
     */
    @Override
    public void start() {
    }
}
