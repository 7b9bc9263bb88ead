package net.vellarex.club.commoninterpersonal.request;

public class InterpersonalAddressBookFriendsRequest {
}
