/*
 * Carries the local file path of one recorded voice clip.
 */
package net.vellarex.club.commonmessage.bean;

/**
 * 录好的一段语音
 */
public class MessageVoiceInfo {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
