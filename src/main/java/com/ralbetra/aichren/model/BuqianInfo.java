/*
 * Carries one record for a task identified by buqianTaskId. It holds the person's name, identity
 * card, phone, qq and dormitory, and their school. It also holds two related people, each with a
 * name, phone, relation code and readable relation name, plus the id, number, type and two photo
 * strings of a source contract. Values are only stored and handed back by paired setters and
 * getters, each setter directly followed by its getter, with no checks or conversions. Unlike
 * AcrInfoDetails and Aichren, it does not implement Serializable.
 */
package com.ralbetra.aichren.model;

/**
 * Three places pair a code with a display name: buqianReason/buqianReasonName,
 * relationType/relationTypeName and otherRelationType/otherRelationTypeName. The class keeps no
 * link between a code and its name, so a caller who changes a code must also set the matching
 * name.
 */
public class BuqianInfo {
    /**
     * 补签任务授权通过时间
     */
    private String authPassTime;

    /**
     * 补签原因
     */
    private String buqianReason;

    /**
     * 补签原因描述
     */
    private String buqianReasonName;

    /**
     * 补签任务ID
     */
    private int buqianTaskId;

    /**
     * 学校宿舍信息
     */
    private String hostel;

    /**
     * 身份证号
     */
    private String identifyCard;

    /**
     * 其他关系人姓名
     */
    private String otherRelationName;

    /**
     * 其他关系人手机号
     */
    private String otherRelationTelephone;

    /**
     * 其他关系人与本人关系
     */
    private String otherRelationType;

    /**
     * 其他关系人与本人关系描述
     */
    private String otherRelationTypeName;

    /**
     * qq号码
     */
    private String qq;

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 紧急联系人姓名
     */
    private String relationName;

    /**
     * 紧急联系人手机号
     */
    private String relationTelephone;

    /**
     * 紧急联系人关系
     */
    private String relationType;

    /**
     * 紧急联系人关系描述
     */
    private String relationTypeName;

    /**
     * 学校id
     */
    private String schoolId;

    /**
     * 学校名称
     */
    private String schoolName;

    /**
     * 原合同手持身份证
     */
    private String srcContractHandPhoto;

    /**
     * 原合同ID
     */
    private int srcContractId;

    /**
     * 原合同编号
     */
    private String srcContractNo;

    /**
     * 原合同扫描件
     */
    private String srcContractPhoto;

    /**
     * 原合同类型
     */
    private String srcContractType;

    /**
     * 手机号
     */
    private String telephone;

    /**
     * 用户ID
     */
    private int userId;

    /**
     * authPassTime is held as a String, so its format is whatever the caller passes; nothing
     * parses or validates it as a time.
     */
    public void setAuthPassTime(String authPassTime){
        this.authPassTime = authPassTime;
    }
    public String getAuthPassTime(){
        return this.authPassTime;
    }
    public void setBuqianReason(String buqianReason){
        this.buqianReason = buqianReason;
    }
    public String getBuqianReason(){
        return this.buqianReason;
    }
    public void setBuqianReasonName(String buqianReasonName){
        this.buqianReasonName = buqianReasonName;
    }
    public String getBuqianReasonName(){
        return this.buqianReasonName;
    }
    /**
     * buqianTaskId, srcContractId and userId are primitive ints. They read 0 until set and cannot
     * hold null, unlike the String fields.
     */
    public void setBuqianTaskId(int buqianTaskId){
        this.buqianTaskId = buqianTaskId;
    }
    public int getBuqianTaskId(){
        return this.buqianTaskId;
    }
    public void setHostel(String hostel){
        this.hostel = hostel;
    }
    public String getHostel(){
        return this.hostel;
    }
    /**
     * identifyCard is stored as a String, which keeps the value exactly as the text that was
     * passed in.
     */
    public void setIdentifyCard(String identifyCard){
        this.identifyCard = identifyCard;
    }
    public String getIdentifyCard(){
        return this.identifyCard;
    }
    public void setOtherRelationName(String otherRelationName){
        this.otherRelationName = otherRelationName;
    }
    public String getOtherRelationName(){
        return this.otherRelationName;
    }
    public void setOtherRelationTelephone(String otherRelationTelephone){
        this.otherRelationTelephone = otherRelationTelephone;
    }
    public String getOtherRelationTelephone(){
        return this.otherRelationTelephone;
    }
    public void setOtherRelationType(String otherRelationType){
        this.otherRelationType = otherRelationType;
    }
    public String getOtherRelationType(){
        return this.otherRelationType;
    }
    public void setOtherRelationTypeName(String otherRelationTypeName){
        this.otherRelationTypeName = otherRelationTypeName;
    }
    public String getOtherRelationTypeName(){
        return this.otherRelationTypeName;
    }
    public void setQq(String qq){
        this.qq = qq;
    }
    public String getQq(){
        return this.qq;
    }
    public void setRealName(String realName){
        this.realName = realName;
    }
    public String getRealName(){
        return this.realName;
    }
    /**
     * relationName, relationTelephone and relationType describe one contact, and the otherRelation
     * fields describe a second. The two sets are independent, and either may be left null.
     */
    public void setRelationName(String relationName){
        this.relationName = relationName;
    }
    public String getRelationName(){
        return this.relationName;
    }
    public void setRelationTelephone(String relationTelephone){
        this.relationTelephone = relationTelephone;
    }
    public String getRelationTelephone(){
        return this.relationTelephone;
    }
    public void setRelationType(String relationType){
        this.relationType = relationType;
    }
    public String getRelationType(){
        return this.relationType;
    }
    public void setRelationTypeName(String relationTypeName){
        this.relationTypeName = relationTypeName;
    }
    public String getRelationTypeName(){
        return this.relationTypeName;
    }
    public void setSchoolId(String schoolId){
        this.schoolId = schoolId;
    }
    public String getSchoolId(){
        return this.schoolId;
    }
    public void setSchoolName(String schoolName){
        this.schoolName = schoolName;
    }
    public String getSchoolName(){
        return this.schoolName;
    }
    /**
     * The two photo fields are plain strings; this class neither loads nor checks their contents.
     */
    public void setSrcContractHandPhoto(String srcContractHandPhoto){
        this.srcContractHandPhoto = srcContractHandPhoto;
    }
    public String getSrcContractHandPhoto(){
        return this.srcContractHandPhoto;
    }
    public void setSrcContractId(int srcContractId){
        this.srcContractId = srcContractId;
    }
    public int getSrcContractId(){
        return this.srcContractId;
    }
    /**
     * srcContractNo is separate from the int srcContractId; setting one leaves the other
     * untouched.
     */
    public void setSrcContractNo(String srcContractNo){
        this.srcContractNo = srcContractNo;
    }
    public String getSrcContractNo(){
        return this.srcContractNo;
    }
    public void setSrcContractPhoto(String srcContractPhoto){
        this.srcContractPhoto = srcContractPhoto;
    }
    public String getSrcContractPhoto(){
        return this.srcContractPhoto;
    }
    public void setSrcContractType(String srcContractType){
        this.srcContractType = srcContractType;
    }
    public String getSrcContractType(){
        return this.srcContractType;
    }
    /**
     * telephone is the person's own number; the two relation telephone fields are stored
     * separately.
     */
    public void setTelephone(String telephone){
        this.telephone = telephone;
    }
    public String getTelephone(){
        return this.telephone;
    }
    /**
     * userId is an int here, while AcrInfoDetails and Aichren keep userid as a String, so moving a
     * value between them needs a conversion.
     */
    public void setUserId(int userId){
        this.userId = userId;
    }
    public int getUserId(){
        return this.userId;
    }

}
