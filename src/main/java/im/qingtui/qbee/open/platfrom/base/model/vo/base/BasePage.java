package im.qingtui.qbee.open.platfrom.base.model.vo.base;

/**
 * 分页结果
 */
public class BasePage<T> extends BaseList<T> {
}
