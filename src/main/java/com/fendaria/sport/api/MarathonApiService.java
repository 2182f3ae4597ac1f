package com.fendaria.sport.api;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.model.response.marathon.MarathonJoinInfo;
import com.fendaria.sport.model.response.marathon.MarathonTeamBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamRankBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamRankEntity;
import com.fendaria.sport.model.response.marathon.MarathonUploadPicBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Team-marathon calls of the backend (teams, team detail, rankings), used through
 * BasePresenter.mMarathonApiService. Like ApiService, every call posts form fields.
 */
public interface MarathonApiService {

    /**
     * Teams that joined a match, one page of {@code limit}.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/getJoinTeamList")
    Observable<BaseResponseBean<List<MarathonTeamBean>>> getMarathonMatchJoinTeamList(@Field("matchId") String matchId,
                                                                                      @Field("page") int page,
                                                                                      @Field("limit") int limit);

    /**
     * All joined teams of a match, for the ranking tabs.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/getJoinTeamListForRanking")
    Observable<BaseResponseBean<List<MarathonTeamBean>>> getMarathonMatchJoinTeamListForRanking(@Field("matchId") String matchId);

    /**
     * Team-match detail for a logged-in user (with the user's own join and team state).
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getLoginTeamMatchDetail")
    Observable<BaseResponseBean<MarathonDetail>> getLoginTeamMarathonMatchDetail(@Field("matchId") String matchId);

    /**
     * Team-match detail for a guest.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getNoLoginTeamMatchDetail")
    Observable<BaseResponseBean<MarathonDetail>> getNoLoginTeamMarathonMatchDetail(@Field("matchId") String matchId);

    /**
     * Members ranked inside one team: matchId, teamId, page, limit.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonRanking/getRankingListInOneTeam")
    Observable<BaseResponseBean<MarathonTeamRankEntity>> getMarathonRankingListInOneTeam(@FieldMap Map<String, Object> params);

    /**
     * Teams ranked against each other: matchId, teamId, page, limit.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonRanking/getRankingListTeam")
    Observable<BaseResponseBean<List<MarathonTeamRankBean>>> getMarathonRankingListTeam(@FieldMap Map<String, Object> params);

    /**
     * Runners ranked over the whole match: matchId, teamId, page, limit.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonRanking/getRankingListPerson")
    Observable<BaseResponseBean<MarathonTeamRankEntity>> getMarathonRankingListPerson(@FieldMap Map<String, Object> params);

    /**
     * The team a captain leads in a match, for editing it.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/getTeamDetail")
    Observable<BaseResponseBean<MarathonTeamDetailBean>> getMarathonMatchTeamDetail(@Field("matchId") String matchId,
                                                                                    @Field("leaderId") String leaderId);

    /**
     * Creates a team from the form of MarathonCreateTeamActivity; the answer is the new team id.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/createTeam")
    Observable<BaseResponseBean<String>> createMarathonMatchTeam(@FieldMap Map<String, Object> params);

    /**
     * Uploads one team picture, sent as a "data:image/jpeg;base64," URI in base64Data.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/uploadTeamPic")
    Observable<BaseResponseBean<MarathonUploadPicBean>> uploadMarathonTeamPic(@Field("subjectId") String subjectId,
                                                                              @Field("base64Data") String base64Data);

    /**
     * Updates a team with the same form as createMarathonMatchTeam plus teamId and teamState.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/updateTeam")
    Observable<BaseResponseBean> updateMarathonMatchTeam(@FieldMap Map<String, Object> params);

    /**
     * Checks a team's join code (teamId, checkCode); success means the user may sign up for it.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/checkInvitationTeamCode")
    Observable<BaseResponseBean> checkInvitationTeamCode(@Field("teamId") String teamId,
                                                         @Field("checkCode") String checkCode);

    /**
     * Deletes the user's own unfinished (pre-created) team.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/deleteTeam")
    Observable<BaseResponseBean> deleteTeam(@Field("teamId") String teamId);

    /**
     * The races the user signed up for whose results are uploaded offline.
     */
    @POST("https://api.sport.example/sports/sptMarathonJoin/getMyJoinMatch")
    Observable<BaseResponseBean<List<MarathonDetail>>> getMyJoinMatch();

    /**
     * The name, sex and phone the user signed up for a race with.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/getUserJoinDataByUserId")
    Observable<BaseResponseBean<MarathonJoinInfo>> getUserJoinDataByUserId(@Field("matchId") String matchId);

    /**
     * Uploads one proof picture of an offline result as a multipart form: the race, the picture's
     * kind (uploadType "1" sign-up proof, "2" finish proof) and the picture as a
     * "data:image/jpeg;base64," URI. The answer is the stored picture's address.
     */
    @Multipart
    @POST("https://api.sport.example/sports/sptMarathonJoin/uploadResultPic")
    Observable<BaseResponseBean<MarathonUploadPicBean>> uploadResultPic(@Part("matchId") String matchId,
                                                                        @Part("uploadType") String uploadType,
                                                                        @Part("base64Data") String base64Data);

    /**
     * Submits an offline result: runningMileage in km, runningTime in seconds, and the addresses of
     * the two proof pictures uploadResultPic stored.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/uploadMatchResult")
    Observable<BaseResponseBean> uploadMatchResult(@Field("matchId") String matchId,
                                                   @Field("userName") String userName,
                                                   @Field("sex") String sex,
                                                   @Field("userPhone") String userPhone,
                                                   @Field("runningMileage") String runningMileage,
                                                   @Field("runningTime") String runningTime,
                                                   @Field("joinPic") String joinPic,
                                                   @Field("finishPic") String finishPic);
}
