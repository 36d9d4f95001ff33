/*
 * Loads FAQ entries through the business API and exposes them as LiveData for observers. loadFaqs
 * starts a request with default parameters; its callback goes through publishFaqs, which posts the
 * list only when both the response and its values are non-null, so a null response leaves the
 * previous value unchanged.
 */
package com.zenneto.telemedsdk.faqs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenneto.telemedsdk.api.dto.ParamsGetFAQs;
import com.zenneto.telemedsdk.api.dto.ResponseList;
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi;

import java.util.List;

import kotlin.Unit;

public final class FaqsViewModel extends ViewModel {

    private final MutableLiveData<List<FAQ>> faqs = new MutableLiveData<>();

    public final MutableLiveData<List<FAQ>> getFaqs() {
        return faqs;
    }

    private static final Unit publishFaqs(
            FaqsViewModel faqsViewModel, ResponseList<FAQ> responseList) {
        if ((responseList != null ? responseList.getValues() : null) != null) {
            // postValue can be called from any thread; observers receive the list later on the
            // main thread.
            faqsViewModel.faqs.postValue(responseList.getValues());
        }
        return Unit.INSTANCE;
    }

    public final void loadFaqs() {
        // A new API client is created on each call, so repeated calls each issue their own
        // request.
        var api = new TelemedBusinessApi();
        // Requests FAQs with the default parameters; the callback may run after the request
        // completes, not during this call.
        api.getFAQs(new ParamsGetFAQs(),
                (responseList) -> publishFaqs(FaqsViewModel.this, responseList));
    }
}
