/*
 * Fetches one page of news for a publication and user, and exposes the outcome as LiveData.
 * fetchNews needs SphManager to hold options, because it takes the endpoint URL and API key from
 * them. It turns the page number into an item range, enqueues the request and returns the LiveData
 * at once. The callbacks later wrap either a PagedResult or an ApiError in a LibResource and pass
 * it to the LiveData.
 */
package com.jalletia.sphlib.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalletia.sphlib.api.LibAPIService;
import com.jalletia.sphlib.api.LibResource;
import com.jalletia.sphlib.model.NewsItem;
import com.jalletia.sphlib.model.NewsRequest;
import com.jalletia.sphlib.model.PagedResult;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import manager.SphManager;
import remote.ApiClient;
import remote.ApiError;
import remote.ErrorParser;
import resources.Integers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SPHViewModel extends AndroidViewModel {
    private Logger logger = LoggerFactory.getLogger(SPHViewModel.class);

    public enum PubType {
        st,
        bt
    }

    private final int pageSize;
    public SPHViewModel(Application application) {
        super(application);
        // Read once from resources; the same value sizes the requested range and decides whether
        // more pages follow.
        pageSize = application.getResources().getInteger(Integers.default_page_size);
    }

    public LiveData<LibResource<PagedResult<NewsItem>>> fetchNews(PubType pubType, String userId,
                                                                  int page) {
        SphManager sphManager = SphManager.getInstance();
        // Fails before any request is built, since the URL and key below come from these options.
        if (sphManager.getOptions() == null) {
            throw new IllegalArgumentException("SphManager is not initialized");
        }
        MutableLiveData<LibResource<PagedResult<NewsItem>>> liveData = new MutableLiveData<>();

        // Items are numbered from 1; each page covers pageSize items
        int startIdx = page * pageSize + 1;
        // With pageSize 10, page 0 requests items 1 to 10 and page 2 requests 21 to 30, end
        // inclusive; the enum name, st or bt, is sent as the first field.
        NewsRequest request = new NewsRequest(pubType.toString(), startIdx, startIdx + pageSize - 1,
                userId);

        Call<List<NewsItem>> call = ApiClient.create(LibAPIService.class)
                .getLatestNews(sphManager.getOptions().getConfig().getSphUrl(),
                        sphManager.getOptions().getConfig().getSphKey(), request);

        call.enqueue(new Callback<List<NewsItem>>() {
            @Override
            public void onResponse(Call<List<NewsItem>> call, Response<List<NewsItem>> response) {
                if(response.isSuccessful()) {
                    List<NewsItem> items = response.body();
                    if(items == null || items.isEmpty()) {
                        // A null or empty body still counts as success: an empty page whose
                        // more-pages flag is false.
                        PagedResult<NewsItem> dummy = new PagedResult<>(page,
                                new ArrayList<NewsItem>(), false);
                        liveData.l(LibResource.success(dummy));
                    } else {
                        // A full page signals that more may follow: with pageSize 10, ten items
                        // give true and seven give false.
                        PagedResult<NewsItem> pagedItems = new PagedResult<>(page, items,
                                items.size() == pageSize);
                        liveData.l(LibResource.success(pagedItems));
                    }
                } else {
                    ApiError apiError = ErrorParser.fromResponse(response);
                    liveData.l(LibResource.error(apiError, null));
                }
            }

            @Override
            public void onFailure(Call<List<NewsItem>> call, Throwable t) {
                ApiError apiError = ErrorParser.fromThrowable(t);
                liveData.l(LibResource.error(apiError, null));
            }
        });

        return liveData;
    }

}
