/*
 * Declares the contract that code uses to drive a home screen's sections. Paired show/hide calls
 * switch the loading, empty, retry, offline and section states. Section data arrives through
 * showSection, comes back out through getSectionItems, and reaches callers as an
 * ObtenerVoucherBody through the loadSection callback.
 */
package com.zenneto.zenneto.home;

import com.zenneto.zenneto.api.model.ObtenerVoucherBody;
import com.zenneto.zenneto.api.model.TemplateSectionItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HomeSectionsView {

    void showEmptyState();
    void hideEmptyState();
    void showErrorDialog();
    void showSection(TemplateSectionItems section);
    void showLoading();
    void hideLoading();
    void scrollToSection(int position);
    void refreshSections();
    void clearSections();
    void showRetry();
    void hideRetry();
    /**
     * The callback is a Kotlin Function1 returning Unit, so a Java lambda passed here must end
     * with return Unit.INSTANCE.
     */
    void loadSection(String type, Function1<ObtenerVoucherBody, Unit> callback);
    void showToast(String message);
    void showOffline();
    void hideSections();

    TemplateSectionItems getSectionItems();

    /**
     * Both parameters are booleans, so swapping refreshing and color compiles without any warning.
     */
    void setRefreshing(boolean refreshing, boolean color);
}
