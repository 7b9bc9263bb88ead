/*
 * Numeric codes for form field kinds, numbered 1 to 15. Because they sit in an interface, each
 * constant is implicitly public, static and final.
 */
package net.vellarex.club.commonysh.bean;

public interface FormType {
    int Title = 1;
    int Text = 2;
    int Number = 3;
    int Single_Choice = 4;
    int Multiple_Choice = 5;
    int Business_Card = 6;
    int Upload_File = 7;
    int Pulldown_Select = 8;
    int Input_Text = 9;
    int Area = 10;
    int Date = 11;
    int Remark = 12;
    int Attachment = 13;
    int Upload_Image = 14;
    int Upload_Video = 15;


}
