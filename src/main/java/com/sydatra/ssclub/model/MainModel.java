package com.sydatra.ssclub.model;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import unnamed.ApiManager;
import unnamed.IMainModel;

/** The main screen's data from the backend. */
public class MainModel implements IMainModel {
    /** The diary tab's banners. */
    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getHomeBannerList(BaseModel model) {
        return ApiManager.getInstance().getApi().getCircleBanners(model);
    }
}
