package com.td.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The company address book as a tree: company, section, members and departments, sub-departments
 * and their members. Every node carries a label and its children one level down.
 */
public class EnterpriseBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A company.
     */
    public static class DataBean {
        private String label;
        private List<ChildrenBeanXXX> children;

        public String getLabel() {
            return label;
        }

        public List<ChildrenBeanXXX> getChildren() {
            return children;
        }

        /**
         * A collapsible section of the company.
         */
        public static class ChildrenBeanXXX {
            private String label;
            private List<ChildrenBeanXX> children;

            public String getLabel() {
                return label;
            }

            public List<ChildrenBeanXX> getChildren() {
                return children;
            }

            /**
             * A member (type "5") or a department (type "3") of a section; a department is handed
             * to DepartmentActivity whole.
             */
            public static class ChildrenBeanXX implements Serializable {
                private String id;
                private String label;
                private String type;
                private String picUrl;
                private List<ChildrenBeanX> children;

                public String getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }

                public String getType() {
                    return type;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                /**
                 * The department's sub-departments.
                 */
                public List<ChildrenBeanX> getChildren() {
                    return children;
                }

                /**
                 * A sub-department; an empty label holds the department's own members.
                 */
                public static class ChildrenBeanX implements Serializable {
                    private String label;
                    private List<ChildrenBean> children;

                    public String getLabel() {
                        return label;
                    }

                    public List<ChildrenBean> getChildren() {
                        return children;
                    }

                    /**
                     * A member of a sub-department.
                     */
                    public static class ChildrenBean implements Serializable {
                        private String id;
                        private String label;
                        private String picUrl;

                        public String getId() {
                            return id;
                        }

                        public String getLabel() {
                            return label;
                        }

                        public String getPicUrl() {
                            return picUrl;
                        }
                    }
                }
            }
        }
    }
}
