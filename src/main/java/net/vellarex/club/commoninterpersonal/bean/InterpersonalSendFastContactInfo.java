package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalSendFastContactInfo {
}
