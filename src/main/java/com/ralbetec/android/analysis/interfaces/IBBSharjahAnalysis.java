/*
 * Defines the reporting contract an IBBAnalysis module implements for self-collected logging: user
 * login and tags, search, custom verb and event reports, course and word records, picture-book
 * use, media playback, download and error records, push tokens and clicks, history upload and
 * shutdown. Implementers must write every abstract method, while the six page and lifecycle
 * callbacks inherited from IBBAnalysis get log-only defaults here. Many reports come as overload
 * pairs, one taking numeric ids and one taking String forms, and many end with a Map<String,
 * String> extend for extra fields. Shutdown offers two paths, analyticsTerminate with an
 * IEasyExitCallBack and the argument-free forceAnalyticsTerminate.
 */
package com.ralbetec.android.analysis.interfaces;

import android.content.Context;

import com.ralbetec.android.base.util.L;

import java.util.Map;

/**
 * loginAction, updateUserTag, setMsaData and getDeviceInitInfo have the same signatures as in
 * IBBAiolosAnalysis, so a class implementing both interfaces meets each pair with one method.
 * Every numeric and String overload of a report is abstract, so an implementation must supply both
 * forms. onPageStart, onPageEnd, onPause, onResume, onStart and onStop need not be written, but
 * overriding them is the only way to make those calls do more than log.
 */
public interface IBBSharjahAnalysis extends IBBAnalysis {

    /**
     * 用户登录
     */
    void loginAction(long userId);

    /**
     * 设置自采集日志的用户信息
     *
     * @param userId  用户id
     * @param tagName 用户分群类别
     * @param tags    用户分群id与名称
     */
    void updateUserTag(long userId, String tagName, Map<String, String> tags);

    /**
     * 媒体搜索
     *
     * @param mediaKeyword 关键字
     */
    void mediaToSearch(String mediaKeyword, Map<String, String> extend);

    /**
     * 主谓宾
     */
    void customReport(String verb, Map<String, String> extend);

    /**
     * 主谓宾
     */
    void customEventsReport(String eventCode, boolean justBookId, Map<String, String> extend);

    /**
     * 主谓宾
     */
    void customEventsReport(String eventCode, Map<String, String> extend);

    /**
     * 主谓宾
     * 带阅读相关信息 书籍id，章节id，阅读类型等
     */
    void customEventsReportWithReadInfo(String eventCode,
                                        boolean justReadBookId, boolean justReadChapterId,
                                        int bookId, long chapterId, int readType,
                                        int chapterNumber, int audioOrVideoDuration,
                                        int recordType, Map<String, String> extend);


    /**
     * 主谓宾
     * 带阅读相关信息 书籍id，章节id等
     */
    void customEventsReportWithReadInfo(String eventCode,
                                        boolean justReadBookId, boolean justReadChapterId,
                                        int bookId, long chapterId, String step, int chapterNumber,
                                        Map<String, String> extend);

    /**
     * 主谓宾
     * 带计时信息
     */
    void customEventsReportWithTime(String eventCode, boolean justStartPurchase, boolean success, long time,
                                    int purchasePackageId, Map<String, String> extend);


    /**
     * 打开小程序
     */
    void openToMiniProgram(String advertisingId, String itemType, String openId, Map<String, String> extend);

    /**
     * 直接上报视频播放统计
     */
    void temporaryPlayVideoCountToReport(String courseId, String sectionId, String lessonLevel, int businessType, String classType, String businessId,
                                         String mediaId, String mediaTitle,
                                         String replayProgressRate, long videoDuration, String momentTime,
                                         long videoTotalTime, int videoBackUpType, int videoMultipleType, int displayClassType, int soundMode, int playMode, Map<String, String> extend);

    /**
     * 自采集，使用账号信息上报用户使用时长
     */
    void saveUserUsageEntry(long userId, int usageTime);

    /**
     * 自采集，使用账号信息上报用户播放视频信息
     */
    void saveUserVideoEntry(int userId, String tagETiCContentId, String tagETiCContentName, String citeCourseId);

    /**
     * 自采集，使用账号信息上报用户播放视频信息
     */
    void saveUserVideoEntry(String userId, String tagETiCContentId, String tagETiCContentName, String citeCourseId);

    /**
     * 自采集，使用账号信息上报用户播放音频信息
     */
    void saveUserAudioEntry(int userId, String mainContentId, String zoneId, String citeCourseId);

    /**
     * 自采集，使用账号信息上报用户播放音频信息
     */
    void saveUserAudioEntry(String userId, String mainContentId, String zoneId, String citeCourseId);

    /**
     * 自采集，使用账号信息上报用户距离信息
     */
    void saveUserDistanceEntry(int userId, int type);

    /**
     * 自采集，主谓宾（自采集）
     * 课程详情内相关操作利用这个进行上报
     */
    void saveCourseDetailEntry(long totalNum, int finishNum, int courseId, int needSayVoiceType, int needSayTag, int needSayWordNum, int unit, int sayType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程详情内相关操作利用这个进行上报
     */
    void saveCourseDetailEntry(String totalNum, String finishNum, String courseId, String needSayVoiceType, String needSayTag, String needSayWordNum, int unit, int sayType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程列表内相关操作利用这个进行上报
     */
    void saveCourseListEntry(long finishNum, int type, int toDoNum, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程列表内相关操作利用这个进行上报
     */
    void saveCourseListEntry(String finishNum, String type, String toDoNum, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程clock列表内相关操作利用这个进行上报
     */
    void saveCourseClockEntry(long clockNum, int clockDate, int perfectNum, int upload, int exception, int clockType, String remark, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程clock列表内相关操作利用这个进行上报
     */
    void saveCourseClockEntry(String clockNum, String clockDate, String perfectNum, String upload, String exception, String clockType, String remark, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程步骤内容相关操作利用这个进行上报
     */
    void saveCourseStepEntry(long totalNum, int finishNum, int classId, int stepNum, int stepCategory, int status, int unit, int sayType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程步骤内容相关操作利用这个进行上报
     */
    void saveCourseStepEntry(String totalNum, String finishNum, String classId, String stepNum, String stepCategory, String status, int unit, int sayType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 自采集，上报课程卡片被点击信息
     */
    void saveLightCourseClickEntry(String wordIdArr, Map<String, String> extend);


    /**
     * 自采集，主谓宾（自采集）
     * 自采集，上报视频撞词查看情况表
     */
    void saveWordVideoEntry(int index, String word, int wordId, int startTime, int endTime, int status, int businessType, int businessId, long cueTimes, int clientTime, int hasVideo, int image, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 自采集，上报视频撞词查看情况表
     */
    void saveWordVideoEntry(String index, String word, int wordId, int startTime, int endTime, int status, int businessType, int businessId, long cueTimes, int clientTime, int hasVideo, int image, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 自采集，上报卡片查看情况表
     */
    void saveWordCardEntry(int index, String word, int wordId, int startTime, int endTime, int status, int businessType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 自采集，上报卡片查看情况表
     */
    void saveWordCardEntry(String index, String word, int wordId, int startTime, int endTime, int status, int businessType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 视频播放
     */
    void playVideoCount(String paperId, int totalId, int lessonSort, int papeType, String sMediaTitle, String sMediaId,
                        int startPlayTime, int playViewType, long playDuration, int playPosition, long videoTotleTime,
                        int startType, int refer, int subject, int definition, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 视频播放
     */
    void playVideoCount(String paperId, String totalId, int lessonSort, String papeType, String sMediaTitle, String sMediaId,
                        String sAndroidStartPlayTime, String sPlayViewType, long playDuration, String playPosition, long videoTotleTime,
                        int startType, int refer, int subject, int definition, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程视频音频模式行为统计
     */
    void playVideoSoundModeCount(int paperId, int totalId, int lessonSort, int papeType, String sMediaTitle, String sMediaId,
                                 int startPlayTime, long playDuration, long videoTotleTime,
                                 int refer, int subject, int definition, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 课程视频音频模式行为统计
     */
    void playVideoSoundModeCount(String paperId, String totalId, String lessonSort, int papeType, String sMediaTitle, String sMediaId,
                                 String sAndroidStartPlayTime, long playDuration, long videoTotleTime,
                                 int refer, int subject, int definition, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 播放音频
     */
    void playAudioCount(int paperId, int totalId, int lessonSort, String papeType, String mediaId, int startPlayTime,
                        long playDuration, int playPosition, long totalDuration,
                        int refer, int subject, int endType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 播放音频
     */
    void playAudioCount(String paperId, int totalId, String lessonSort, String papeType, String mediaId, String sAndroidStartPlayTime,
                        long playDuration, String alPlayPosition, long totalDuration,
                        int refer, int subject, int endType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 视频下载
     */
    void videoDownloadCount(int albumId, int mediaId, String mediaName, String mediaUrl, int fileType, int definition,
                            long fileSize, long duration, int result, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 视频下载
     */
    void videoDownloadCount(String albumId, String mediaId, String mediaName, String mediaUrl, String fileType, String definition,
                            long fileSize, long duration, int result, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 视频播放错误
     */
    void videoPlayError(int albumId, int mediaId, String mediaUrl, String errorCode, String errorMessage, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 视频播放错误
     */
    void videoPlayError(String albumId, String mediaId, String mediaUrl, String errorCode, String errorMessage, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 音频下载
     */
    void audioDownloadCount(int albumId, int mediaId, String mediaName, String mediaUrl, int fileType,
                            long fileSize, long duration, int result, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 音频下载
     */
    void audioDownloadCount(String albumId, String mediaId, String mediaName, String mediaUrl, String fileType,
                            long fileSize, long duration, int result, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 音频播放错误
     */
    void audioPlayError(int albumId, int mediaId, String mediaUrl, String errorCode, String errorMessage, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 音频播放错误
     */
    void audioPlayError(String albumId, String mediaId, String mediaUrl, String errorCode, String errorMessage, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 音频专题点击
     */
    void audioTopicClick(String businessType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 音频专题点击
     */
    void audioTopicClick(int businessType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 专题关键字点击
     */
    void topicClick(int businessType, int itemId, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 专题关键字点击
     */
    void topicClick(String businessType, String itemId, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 增加绘本使用情况
     */
    void addPictureBookRecord(int albumCode, int cateCode, int category, int courseId, int lessonId, long bizType, int appType, int goodType, int sectionId, int opType, Map<String, String> extend);

    /**
     * 自采集，主谓宾（自采集）
     * 增加绘本使用情况
     */
    void addPictureBookRecord(String albumCode, String cateCode, String category, String courseId, int lessonId, long bizType, int appType, int goodType, int sectionId, int opType, Map<String, String> extend);

    /**
     * 上传推送token
     */
    void submitToken(String token, int device);

    /**
     * 获取设备初始化信息
     */
    String getDeviceInitInfo();

    /**
     * 上传历史记录数据（如果有）
     */
    void uploadDevelopmentHistory();

    /**
     * 重置历史专辑信息检查标记
     */
    void resetCheckDevelopmentHistroyAlbumInfoMap();

    /**
     * 设置msa相关参数
     *
     * @param oaid   唯一设备标识
     * @param vendor 厂商标识
     * @param msaId  设备生命周期内标识
     */
    void setMsaData(String oaid, String vendor, String msaId);

    /**
     * 退出统计组件
     */
    void analyticsTerminate(IEasyExitCallBack easyExitCallBack);

    /**
     * 强制退出
     */
    void forceAnalyticsTerminate();

    /**
     * 上报推送点击
     *
     * @param pushId 推送id
     */
    void submitPushClick(String pushId);

    /**
     * 其他账号登录或者退出之后使用此方法
     */
    void accountLoginStatusChange();

    /**
     * Page-start default: it writes one info line through L.i and returns. The pageName argument
     * is not used and does not appear in the message, so a module that keeps this default records
     * nothing about which page started.
     */
    @Override
    default void onPageStart(String pageName) {
        // The "bb_sharjah" tag groups all six default messages in the log; the text itself is
        // fixed and only marks the call as an empty implementation.
        L.i("bb_sharjah", "onPageStart 空实现");
    }

    /**
     * Mirrors onPageStart: the page name is dropped, so a start/end pair on a module keeping both
     * defaults yields two log lines and no page data.
     */
    @Override
    default void onPageEnd(String pageName) {
        // The message names the callback, which is how a reader tells the defaults apart under the
        // shared tag.
        L.i("bb_sharjah", "onPageEnd 空实现");
    }

    /**
     * Pause default: the Context is never read, so a null Context raises no error here. A module
     * that needs pause handling must override this; the same kind of default exists in
     * IBBGrowingIOAnalysis under its own tag.
     */
    @Override
    default void onPause(Context context) {
        // Logging is the only effect of this default.
        L.i("bb_sharjah", "onPause 空实现");
    }

    /**
     * Resume default matching onPause: nothing is recorded and the Context is not used, so a
     * module keeping both defaults cannot measure the time between pause and resume.
     */
    @Override
    default void onResume(Context context) {
        // Same fixed pattern as the other defaults, naming onResume.
        L.i("bb_sharjah", "onResume 空实现");
    }

    /**
     * This onStart(Context) overrides the IBBAnalysis callback. It is a different method from
     * IBBAiolosAnalysis's onStart(String target), so a class implementing both interfaces must
     * still provide that String version.
     */
    @Override
    default void onStart(Context context) {
        // Logs the fixed default message and returns.
        L.i("bb_sharjah", "onStart 空实现");
    }

    /**
     * Stop default; like onStart it neither uses its Context nor keeps state, so repeated or
     * unpaired stop calls only add log lines.
     */
    @Override
    default void onStop(Context context) {
        // Last step of the stop default; no other work follows.
        L.i("bb_sharjah", "onStop 空实现");
    }
}
