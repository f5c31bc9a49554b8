/*
 * A Serializable group of SuperChargeDto products under one title. Both lookup methods scan the
 * list in order and stop at the first product whose inherited isSelect() is true.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuperChargeVO implements Serializable {
    private String title;
    private ArrayList<SuperChargeDto> list;

    public String getTitle() {
        return title;
    }

    public ArrayList<SuperChargeDto> getList() {
        return list;
    }

    /**
     * Returns that product's forkGiftBags() list, or null when the list is null, empty or has no
     * selected product; for example, with A unselected and B and C selected, B's bags are
     * returned.
     */
    public List<GiftBag> getSelectedGiftBag(){
        if(list!=null&&!list.isEmpty()){
            for(SuperChargeDto superChargeDto:list){
                   if(superChargeDto.isSelect()){
                       return superChargeDto.forkGiftBags();
                   }
            }
        }
        return null;
    }

    /**
     * Runs the same scan but returns the product instance itself, or null.
     */
    public SuperChargeDto getSelectedPro(){
        if(list!=null&&!list.isEmpty()){
            for(SuperChargeDto superChargeDto:list){
                if(superChargeDto.isSelect()){
                    return superChargeDto;
                }
            }
        }
        return null;
    }
}
