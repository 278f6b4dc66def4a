package im.qingtui.qbee.open.platfrom.base.model.param.base;

/**
 * 分页参数
 */
public class PageParam {
}
