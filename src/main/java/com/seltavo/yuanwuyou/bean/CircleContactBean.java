/*
 * Groups contacts under one character: the string labels the group and the list holds its
 * CharacterBean entries. The getter returns the stored list itself, so edits made through it
 * change the bean.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * 圈子  联系人  测试数据
 */
public class CircleContactBean extends TypeBaseBean {

        private String character;
        private List<CharacterBean> mCharacterBeanList;

        public String getCharacter() {
            return character;
        }

        public List<CharacterBean> getmCharacterBeanList() {
            return mCharacterBeanList;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public void setmCharacterBeanList(List<CharacterBean> mCharacterBeanList) {
            this.mCharacterBeanList = mCharacterBeanList;
        }

}
