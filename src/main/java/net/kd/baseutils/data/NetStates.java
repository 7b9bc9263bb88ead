/*
 * Integer codes for network state: -1 for none, 0 while unknown, 1 and 2 in the Wi-Fi group, and 3
 * to 8 for mobile kinds.
 */
package net.kd.baseutils.data;

public interface NetStates {

    /*==========================无网络==============================*/
    int No_NetWork = -1;

    /*==========================正在获取网络==============================*/
    int UnKnow_Network = 0;

    /*==========================WIFI==============================*/
    int Wifi = 1;
    int VPN = 2;

    /*==========================Mobile==============================*/
    int Mobile_Network = 3;
    int Wifi_And_Mobile_Network = 4;
    int Network_2G = 5;
    int Network_3G = 6;
    int Network_4G = 7;
    int Network_5G = 8;

}
